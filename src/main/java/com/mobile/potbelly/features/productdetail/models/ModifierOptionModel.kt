package com.mobile.potbelly.features.productdetail.models

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.mobile.potbelly.data.network.model.productdetail.ProductModifier

/**
 * A bundle step's required choice: either the group to choose from or one of the chosen option's
 * own choices, as the product screen's required-choice row shows them.
 */
class ModifierOptionModel : ModifierModel_() {

    fun modifierGroup(modifierGroup: ProductModifier) = modifier(modifierGroup)
    fun onGroupClicked(listener: View.OnClickListener) = primaryClickListener(listener)
    fun optionModifier(optionModifier: ProductModifier) = selectedModifier(optionModifier)
    fun onModifierClicked(listener: View.OnClickListener) = secondaryClickListener(listener)
    fun showErrors(showErrors: Boolean) = checkForErrors(showErrors)

    override fun id(id: CharSequence?): ModifierOptionModel = apply { super.id(id) }
}
