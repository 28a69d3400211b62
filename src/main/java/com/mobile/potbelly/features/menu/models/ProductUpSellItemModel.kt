/*
 * A row for a product suggested after adding to the bag. It shows the product's name, a price and
 * a picture built from the image path, and passes a tap to the click listener.
 */
package com.mobile.potbelly.features.menu.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.menu.MenuProduct

/**
 * A product suggested after adding to the bag; tapping it opens the product.
 */
class ProductUpSellItemModel : RowModel<ProductUpSellItemModel>() {
    private var _product: MenuProduct? = null
    private var _imagePath: String? = null
    private var _position: Int? = null
    private var _clickListener: View.OnClickListener? = null

    fun product(product: MenuProduct) = set { _product = product }
    fun imagePath(imagePath: String?) = set { _imagePath = imagePath }
    fun position(position: Int) = set { _position = position }
    fun clickListener(clickListener: View.OnClickListener) = set { _clickListener = clickListener }

    override fun title(): CharSequence? = _product?.name
    /**
     * Items costing 0 or less show no price, so the text is null. A cost of 4.5 gives "$4.50".
     * String.format follows the device's default locale for the decimal mark.
     */
    override fun text(): CharSequence? = _product?.takeIf { it.cost > 0f }?.let { "$" + String.format("%.2f", it.cost) }
    /**
     * Same prefixing as the product row: the image path, then the product's image value. No image
     * value means no URL.
     */
    override fun imageUrl(): String? = _product?.mobileAppImageUrl?.let { (_imagePath ?: "") + it }
    override fun click(): View.OnClickListener? = _clickListener
    override fun attributes(): List<Any?> = listOf(_product, _imagePath, _position)
}
