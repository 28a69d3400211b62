/*
 * Builds the row listing a product's included options, marking the selected ones with a tick, and
 * hands a tap to the given click listener.
 */
package com.mobile.potbelly.features.productdetail.models

import android.view.View
import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.productdetail.ProductOption

/**
 * What the product comes with, each marked when kept.
 */
class ComesWithModel_ : RowModel<ComesWithModel_>() {
    private var _selectionsChangedListener: View.OnClickListener? = null
    private var _options: List<ProductOption>? = null

    fun selectionsChangedListener(selectionsChangedListener: View.OnClickListener) = set { _selectionsChangedListener = selectionsChangedListener }
    fun options(options: List<ProductOption>?) = set { _options = options }

    override fun title(): CharSequence? = null
    override fun titleRes(): Int = R.string.menu_add_product_mandatory_icon
    /**
     * Lists only options whose added flag is set, and prefixes each selected one with "✓ ". For
     * example, added Lettuce (selected) and Tomato (not selected) give "✓ Lettuce, Tomato". Null
     * options give null text.
     */
    override fun text(): CharSequence? = _options?.filter { it.added }?.joinToString(", ") { (if (it.selected) "✓ " else "") + it.displayName }
    override fun click(): View.OnClickListener? = _selectionsChangedListener
    override fun attributes(): List<Any?> = listOf(_options)
}
