/*
 * Builds a row for one option of a product's option group, showing its name, image and any extra
 * cost, marked when selected. A tap goes to the given listener.
 */
package com.mobile.potbelly.features.productdetail.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.productdetail.ProductOption

/**
 * One option of a product's option group; the selected one is marked.
 */
class ProductOptionModel_ : RowModel<ProductOptionModel_>() {
    private var _productOption: ProductOption? = null
    private var _clickListener: View.OnClickListener? = null

    fun productOption(productOption: ProductOption) = set { _productOption = productOption }
    fun clickListener(clickListener: View.OnClickListener) = set { _clickListener = clickListener }

    override fun title(): CharSequence? = _productOption?.displayName
    /**
     * A positive cost shows with two decimals, so 1.25 gives "+$1.25". A cost of 0 or less, or an
     * unset option, gives null text.
     */
    override fun text(): CharSequence? = _productOption?.takeIf { it.cost > 0f }?.let { "+$" + String.format("%.2f", it.cost) }
    override fun imageUrl(): String? = _productOption?.imageUrl
    override fun click(): View.OnClickListener? = _clickListener
    /**
     * True only when an option is set and its selected flag is true.
     */
    override fun selected(): Boolean = _productOption?.selected == true
    override fun attributes(): List<Any?> = listOf(_productOption)
}
