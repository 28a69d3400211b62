/*
 * Turns an optional product list into at most four up-sell rows. Each row gets its zero-based
 * position, the shared image path and a ProductClickListener that reads this controller's
 * clickListener when clicked.
 */
package com.mobile.potbelly.features.menu

import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.data.network.model.menu.MenuProduct
import com.mobile.potbelly.features.menu.models.ProductUpSellItemModel

class ProductAddToBagUpSellController(
    val products: List<MenuProduct>?,
    val imagePath: String? = null,
    val clickListener: OnProductSelectedListener? = null
) : AsyncEpoxyController(true) {

    override fun buildModels() {
        var index = 0
        products?.forEach {
            // return@forEach only skips this item, so every product after the fourth is dropped; a
            // null list builds nothing.
            if (index > 3) return@forEach

            ProductUpSellItemModel().also {model ->
                model.id(it.id)
                model.product(it)
                model.imagePath(imagePath)
                model.position(index)
                model.clickListener(ProductClickListener(it, this))
                add(model)
            }
            index++
        }
    }

    interface OnProductSelectedListener {
        fun onProductSelected(product: MenuProduct)
    }

}
