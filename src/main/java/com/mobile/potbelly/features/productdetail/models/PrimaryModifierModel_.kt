/*
 * Builds a row for one required modifier. It shows the modifier's description as title and, as
 * text, the name of its selected option or else its default option. A tap goes to the given
 * listener.
 */
package com.mobile.potbelly.features.productdetail.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.productdetail.ProductModifier

/**
 * A required choice and what is chosen; tapping it opens the choices.
 */
class PrimaryModifierModel_ : RowModel<PrimaryModifierModel_>() {
    private var _modifier: ProductModifier? = null
    private var _clickListener: View.OnClickListener? = null

    fun modifier(modifier: ProductModifier) = set { _modifier = modifier }
    fun clickListener(clickListener: View.OnClickListener) = set { _clickListener = clickListener }

    override fun title(): CharSequence? = _modifier?.description
    /**
     * Null when the modifier is unset or selectedOrDefaultOption gives null.
     */
    override fun text(): CharSequence? = _modifier?.selectedOrDefaultOption()?.displayName
    override fun click(): View.OnClickListener? = _clickListener
    override fun attributes(): List<Any?> = listOf(_modifier)
}
