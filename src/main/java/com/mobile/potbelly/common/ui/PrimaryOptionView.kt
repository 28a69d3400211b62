/*
 * Renders one product modifier as a card showing its name, the names of its selected options and
 * an info line, and marks the card when it has an error. The init block inflates the card layout
 * and attaches it, so binding is ready before any other member is used. bindModifier fills the
 * title and choices text. For a modifier that allows one selection it also fills the info line,
 * with either the single paid option's price or a summary of nested selections built by
 * collectOptionNames. currencyFormatter must be assigned before bindModifier can reach the price
 * branch.
 */
package com.mobile.potbelly.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.mobile.potbelly.R
import com.mobile.potbelly.common.extensions.setErrorText
import com.mobile.potbelly.common.extensions.setInfoText
import com.mobile.potbelly.data.network.model.productdetail.ProductModifier
import com.mobile.potbelly.data.network.model.productdetail.ProductOption
import com.mobile.potbelly.databinding.ViewPrimaryOptionGroupOptionCardBinding
import com.mobile.potbelly.util.CurrencyFormatter

class PrimaryOptionView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    /**
     * Inflated with attachToRoot false and then added by addView, so the card layout sits inside
     * this FrameLayout exactly once.
     */
    val binding: ViewPrimaryOptionGroupOptionCardBinding

    init {
        binding = ViewPrimaryOptionGroupOptionCardBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        addView(binding.root)
    }

    /**
     * The setter passes the listener straight to the card, so assigning null removes any listener
     * set earlier.
     */
    var cardClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            binding.primaryGroupCard.setOnClickListener(value)
        }

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, which happens only
     * when one selected option has a positive cost.
     */
    lateinit var currencyFormatter: CurrencyFormatter

    // Appends the names of the selected options of the modifier, and of their nested modifiers, to names.
    private fun collectOptionNames(names: String, modifier: ProductModifier): String {
        var mutableNames = names
        modifier
            .options
            ?.forEach { option ->
                if (option.selected) {
                    // Walks depth first, placing an option's nested selections right after it:
                    // with names "Mayo", a selected "Cheese" whose nested modifier selects "Swiss"
                    // gives "Mayo, Cheese, Swiss".
                    mutableNames =
                        if (mutableNames.isBlank()) option.name else "$mutableNames, ${option.name}"
                    option.modifiers?.forEach { modifier ->
                        mutableNames = collectOptionNames(mutableNames, modifier)
                    }
                }
            }
        return mutableNames
    }

    fun bindModifier(modifier: ProductModifier, allowExtraModifiers: Boolean) {
        // This is null when the modifier has no options list and empty when nothing is selected,
        // and the prompt below handles both cases.
        val selectedOptions = modifier.options?.let {
            ArrayList<ProductOption>().apply {
                it.forEach { option -> if (option.selected) add(option) }
            }
        }
        with(binding) {
            title.text = modifier.name
            if (selectedOptions.isNullOrEmpty()) {
                choices.text = context.getString(R.string.pdp_select_a, modifier.name)
                choices.isEnabled = false
            } else {
                choices.text = selectedOptions.joinToString(", ") { it.name }
                choices.isEnabled = true
            }

            // A modifier that allows more than one selection leaves the info line as it is.
            if (modifier.maxSelections > 1) return

            // A single paid option shows its price; otherwise the nested selections may be listed.
            when {
                // For example, one selected option costing 1.5 shows its formatted price. An
                // option costing 0 drops to the summary branch, and only when allowExtraModifiers
                // is true.
                selectedOptions != null && selectedOptions.size == 1 && selectedOptions[0].cost > 0f -> {
                    info.setInfoText(currencyFormatter.format(selectedOptions[0].cost, true))
                }
                allowExtraModifiers -> {
                    // If the selected options have no selected nested options, the info line is
                    // set to an empty summary.
                    var summary = ""
                    selectedOptions?.forEach {
                        it.modifiers?.forEach { submod ->
                            summary = collectOptionNames(summary, submod)
                        }
                    }
                    info.setInfoText(summary)
                }
            }
        }
    }

    /**
     * Puts the text and the info side by side, with the info pushed to the end of the row.
     */
    fun alignEnd() = with(binding) {
        primaryGroupLinear.orientation = LinearLayout.HORIZONTAL
        info.gravity = Gravity.END
    }

    /**
     * Stacks the info under the text and aligns it to the start.
     */
    fun alignStart() = with(binding) {
        primaryGroupLinear.orientation = LinearLayout.VERTICAL
        info.gravity = Gravity.START
    }

    /**
     * A non-null error selects the card and thickens its border, and null restores the thin
     * border; the message goes to errorText either way.
     */
    fun setError(error: String?) {
        binding.errorText.setErrorText(error)
        binding.primaryGroupCard.run {
            val strokeRes: Int
            if (error != null) {
                isSelected = true
                strokeRes = R.dimen.border_thick
            } else {
                isSelected = false
                strokeRes = R.dimen.border_thin
            }
            // getDimensionPixelOffset converts the dimension to whole pixels by truncating.
            strokeWidth = this@PrimaryOptionView.context.resources.getDimensionPixelOffset(strokeRes)
        }
    }
}
