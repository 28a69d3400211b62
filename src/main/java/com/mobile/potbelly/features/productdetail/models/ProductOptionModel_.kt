package com.mobile.potbelly.features.productdetail.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.productdetail.ProductOption

/**
 * One option of a product's option group; the selected one is marked.
 */
class ProductOptionModel_ : RowModel<ProductOptionModel_>() {
    private var productOption: ProductOption? = null
    private var clickListener: View.OnClickListener? = null

    fun productOption(productOption: ProductOption) = set { this.productOption = productOption }
    fun clickListener(clickListener: View.OnClickListener) = set { this.clickListener = clickListener }

    override fun title(): CharSequence? = productOption?.displayName
    override fun text(): CharSequence? = productOption?.takeIf { it.cost > 0f }?.let { "+$" + String.format("%.2f", it.cost) }
    override fun imageUrl(): String? = productOption?.imageUrl
    override fun click(): View.OnClickListener? = clickListener
    override fun selected(): Boolean = productOption?.selected == true
    override fun attributes(): List<Any?> = listOf(productOption)
}
