/*
 * Builds a row with two PrimaryOptionView cards: one for the modifier group and one for the chosen
 * option's own modifier, each with its own click listener. Every setter calls onMutation before
 * changing its field. bind shows or hides each card by whether its modifier is set. equals and
 * hashCode cover both modifiers and the error flag but not the listeners. ModifierOptionModel
 * extends this class with other setter names, and the EpoxyController.modifier extension adds one
 * to a controller.
 */
package com.mobile.potbelly.features.productdetail.models

import android.view.View
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.mobile.potbelly.R
import com.mobile.potbelly.common.ui.PrimaryOptionView
import com.mobile.potbelly.data.network.model.productdetail.ProductModifier
import com.mobile.potbelly.util.CurrencyFormatter

/**
 * A required choice on a product's screen: the group to choose from (e.g. the size) and, beside
 * it, the chosen option's own required choice; each card opens its choices. Once errors are
 * checked, a mandatory choice with nothing selected shows as an error.
 */
open class ModifierModel_ : EpoxyModel<LinearLayout>() {
    private var modifier: ProductModifier? = null
    private var selectedModifier: ProductModifier? = null
    private var primaryClickListener: View.OnClickListener? = null
    private var secondaryClickListener: View.OnClickListener? = null
    /**
     * Off by default. While off, no card shows an error, even for a mandatory modifier with
     * nothing selected.
     */
    private var checkForErrors = false

    /**
     * onMutation comes before the change, as Epoxy expects for every change to a model's state.
     */
    fun modifier(modifier: ProductModifier?) = apply { onMutation(); this.modifier = modifier }
    fun selectedModifier(selectedModifier: ProductModifier) = apply { onMutation(); this.selectedModifier = selectedModifier }
    fun primaryClickListener(listener: View.OnClickListener) = apply { onMutation(); primaryClickListener = listener }
    fun secondaryClickListener(listener: View.OnClickListener) = apply { onMutation(); secondaryClickListener = listener }
    fun checkForErrors(checkForErrors: Boolean) = apply { onMutation(); this.checkForErrors = checkForErrors }

    /**
     * Overridden only to return this type, so id can be chained with the setters above.
     */
    override fun id(id: CharSequence?): ModifierModel_ = apply { super.id(id) }

    override fun getDefaultLayout(): Int = R.layout.item_legacy_modifier

    override fun bind(view: LinearLayout) {
        bindCard(view.findViewById<View>(R.id.modifierGroupCard) as PrimaryOptionView, modifier, primaryClickListener)
        bindCard(view.findViewById<View>(R.id.selectedModifierCard) as PrimaryOptionView, selectedModifier, secondaryClickListener)
    }

    private fun bindCard(card: PrimaryOptionView, cardModifier: ProductModifier?, listener: View.OnClickListener?) {
        // A null modifier hides the card and returns at once; nothing else on that card is set.
        card.visibility = if (cardModifier == null) View.GONE else View.VISIBLE
        if (cardModifier == null) return
        card.currencyFormatter = CurrencyFormatter()
        card.bindModifier(cardModifier, true)
        card.cardClickListener = listener
        // For a mandatory modifier named, say, Size, with nothing selected and
        // checkForErrors(true), the message is pdp_select_a filled with "Size". In every other
        // case null is passed.
        card.setError(
            if (checkForErrors && cardModifier.mandatory && !cardModifier.isSelected) {
                card.context.getString(R.string.pdp_select_a, cardModifier.name)
            } else null
        )
    }

    /**
     * Clears both card listeners so that a recycled view no longer calls this model's listeners.
     */
    override fun unbind(view: LinearLayout) {
        (view.findViewById<View>(R.id.modifierGroupCard) as PrimaryOptionView).cardClickListener = null
        (view.findViewById<View>(R.id.selectedModifierCard) as PrimaryOptionView).cardClickListener = null
    }

    /**
     * Equal only for exactly the same class, so a ModifierOptionModel never equals a plain
     * ModifierModel_. Listeners are left out, so models that differ only in their listeners
     * compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is ModifierModel_ && other.javaClass == javaClass && super.equals(other) &&
            modifier == other.modifier && selectedModifier == other.selectedModifier &&
            checkForErrors == other.checkForErrors

    /**
     * Kotlin's hashCode on a null modifier gives 0, so unset modifiers add nothing to the hash.
     */
    override fun hashCode(): Int =
        31 * (31 * (31 * super.hashCode() + modifier.hashCode()) + selectedModifier.hashCode()) + checkForErrors.hashCode()
}

/** Adds a required-choice row built by modelInitializer, as Epoxy's Kotlin extensions do. */
inline fun EpoxyController.modifier(modelInitializer: ModifierModel_.() -> Unit) {
    // The initializer runs before add, so all of the model's state is set before it joins the
    // controller.
    add(ModifierModel_().apply(modelInitializer))
}
