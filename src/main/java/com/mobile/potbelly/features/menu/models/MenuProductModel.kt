package com.mobile.potbelly.features.menu.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.menu.MenuProduct

/**
 * A product in a menu category; tapping it opens the product.
 */
class MenuProductModel : RowModel<MenuProductModel>() {
    private var product: MenuProduct? = null
    private var imagePath: String? = null
    private var clickListener: View.OnClickListener? = null

    fun product(product: MenuProduct) = set { this.product = product }
    fun imagePath(imagePath: String?) = set { this.imagePath = imagePath }
    fun clickListener(clickListener: View.OnClickListener) = set { this.clickListener = clickListener }

    override fun title(): CharSequence? = product?.name
    override fun text(): CharSequence? = product?.let { it.shortDescription ?: it.description }
    override fun imageUrl(): String? = product?.mobileAppImageUrl?.let { (imagePath ?: "") + it }
    override fun click(): View.OnClickListener? = clickListener
    override fun attributes(): List<Any?> = listOf(product, imagePath)
}
