/*
 * Builds a row for a group of extra choices. It shows the group's description as title and the
 * display names of its selected options, joined with commas, as text. A tap goes to the given
 * listener.
 */
package com.mobile.potbelly.features.productdetail.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.productdetail.ProductModifier

/**
 * A group of extra choices, with the ones chosen so far.
 */
class SecondaryModifierModel_ : RowModel<SecondaryModifierModel_>() {
    private var _modifier: ProductModifier? = null
    private var _selectionLimit: Int? = null
    private var _clickListener: View.OnClickListener? = null

    fun modifier(modifier: ProductModifier) = set { _modifier = modifier }
    fun selectionLimit(selectionLimit: Int) = set { _selectionLimit = selectionLimit }
    fun clickListener(clickListener: View.OnClickListener) = set { _clickListener = clickListener }

    override fun title(): CharSequence? = _modifier?.description
    /**
     * Lists only the selected options. With none selected the text is an empty string; with no
     * modifier set it is null.
     */
    override fun text(): CharSequence? = _modifier?.options?.filter { it.selected }?.joinToString(", ") { it.displayName }
    override fun click(): View.OnClickListener? = _clickListener
    override fun attributes(): List<Any?> = listOf(_modifier, _selectionLimit)
}
