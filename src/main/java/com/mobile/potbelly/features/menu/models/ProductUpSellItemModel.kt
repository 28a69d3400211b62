package com.mobile.potbelly.features.menu.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.menu.MenuProduct

/**
 * A product suggested after adding to the bag; tapping it opens the product.
 */
class ProductUpSellItemModel : RowModel<ProductUpSellItemModel>() {
    private var product: MenuProduct? = null
    private var imagePath: String? = null
    private var position: Int? = null
    private var clickListener: View.OnClickListener? = null

    fun product(product: MenuProduct) = set { this.product = product }
    fun imagePath(imagePath: String?) = set { this.imagePath = imagePath }
    fun position(position: Int) = set { this.position = position }
    fun clickListener(clickListener: View.OnClickListener) = set { this.clickListener = clickListener }

    override fun title(): CharSequence? = product?.name
    override fun text(): CharSequence? = product?.takeIf { it.cost > 0f }?.let { "$" + String.format("%.2f", it.cost) }
    override fun imageUrl(): String? = product?.mobileAppImageUrl?.let { (imagePath ?: "") + it }
    override fun click(): View.OnClickListener? = clickListener
    override fun attributes(): List<Any?> = listOf(product, imagePath, position)
}
