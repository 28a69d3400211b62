package com.mobile.potbelly.features.productdetail.models

import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.menu.MenuProduct

/** The top of a product's screen: its large image, name and description. */
class ProductHeaderModel : RowModel<ProductHeaderModel>() {
    private var _imagePath: String? = null
    private var _product: MenuProduct? = null

    fun imagePath(imagePath: String) = set { _imagePath = imagePath }
    fun product(product: MenuProduct) = set { _product = product }

    // The same attributes under the names the bundle screen uses.
    fun imageUrl(imagePath: String) = imagePath(imagePath)
    fun menuProduct(product: MenuProduct) = product(product)

    override fun title(): CharSequence? = _product?.name
    override fun text(): CharSequence? = _product?.description

    // The menu's image path joined to the product's own image name.
    override fun imageUrl(): String? = _product?.mobileAppLargeImageUrl?.let { _imagePath.orEmpty() + it }

    override fun attributes(): List<Any?> = listOf(_imagePath, _product)
}
