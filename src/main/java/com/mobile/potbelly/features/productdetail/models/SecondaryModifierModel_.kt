package com.mobile.potbelly.features.productdetail.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.productdetail.ProductModifier

/**
 * A group of extra choices, with the ones chosen so far.
 */
class SecondaryModifierModel_ : RowModel<SecondaryModifierModel_>() {
    private var modifier: ProductModifier? = null
    private var selectionLimit: Int? = null
    private var clickListener: View.OnClickListener? = null

    fun modifier(modifier: ProductModifier) = set { this.modifier = modifier }
    fun selectionLimit(selectionLimit: Int) = set { this.selectionLimit = selectionLimit }
    fun clickListener(clickListener: View.OnClickListener) = set { this.clickListener = clickListener }

    override fun title(): CharSequence? = modifier?.description
    override fun text(): CharSequence? = modifier?.options?.filter { it.selected }?.joinToString(", ") { it.displayName }
    override fun click(): View.OnClickListener? = clickListener
    override fun attributes(): List<Any?> = listOf(modifier, selectionLimit)
}
