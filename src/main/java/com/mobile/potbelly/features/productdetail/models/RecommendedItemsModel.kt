/*
 * Builds a recommended-extras block by filling a LinearLayout with a heading and one CheckBox per
 * ProductOption on each bind. Ticking or unticking a box writes the new state straight into that
 * option's selected field and then calls onOptionClicked. The caller therefore reads the changed
 * options rather than receiving them. unbind empties the layout again.
 */
package com.mobile.potbelly.features.productdetail.models

import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.mobile.potbelly.R
import com.mobile.potbelly.data.network.model.productdetail.ProductOption

/**
 * Extras recommended with the product, one tick box each: ticking selects the option and reports
 * the change.
 */
open class RecommendedItemsModel : EpoxyModel<LinearLayout>() {
    private var options: List<ProductOption> = emptyList()
    private var onOptionClicked: (() -> Unit)? = null

    fun options(options: List<ProductOption>) = apply { onMutation(); this.options = options }
    fun onOptionClicked(onOptionClicked: () -> Unit) = apply { onMutation(); this.onOptionClicked = onOptionClicked }

    // The same attributes under the names the product screen uses.
    fun modifiers(options: List<ProductOption>) = options(options)
    fun onClick(onClick: () -> Unit) = onOptionClicked(onClick)

    override fun id(id: CharSequence?): RecommendedItemsModel = apply { super.id(id) }

    override fun getDefaultLayout(): Int = R.layout.item_legacy_options

    override fun bind(view: LinearLayout) {
        // Removes the views from any earlier bind, so a reused layout does not collect a second
        // heading and duplicate boxes.
        view.removeAllViews()
        view.addView(TextView(view.context).apply { setText(R.string.pdp_recommended_extras) })
        options.forEach { option ->
            view.addView(CheckBox(view.context).apply {
                text = option.displayName
                // Set before the listener is attached, so showing the current state fires no
                // callback.
                isChecked = option.selected
                // The option object is changed in place. The callback gets no arguments, so it has
                // to read the options to learn which one changed.
                setOnCheckedChangeListener { _, checked ->
                    option.selected = checked
                    onOptionClicked?.invoke()
                }
            })
        }
    }

    override fun unbind(view: LinearLayout) {
        view.removeAllViews()
    }

    /**
     * Listeners are left out, and the option lists are compared by List equality, which relies on
     * ProductOption's own equals.
     */
    override fun equals(other: Any?): Boolean =
        other is RecommendedItemsModel && super.equals(other) && options == other.options

    override fun hashCode(): Int = 31 * super.hashCode() + options.hashCode()
}

/** Adds a recommended-extras row built by modelInitializer, as Epoxy's Kotlin extensions do. */
inline fun EpoxyController.recommendedExtras(modelInitializer: RecommendedItemsModel.() -> Unit) {
    // The initializer runs before add, so the options and callback are set before the model joins
    // the controller.
    add(RecommendedItemsModel().apply(modelInitializer))
}
