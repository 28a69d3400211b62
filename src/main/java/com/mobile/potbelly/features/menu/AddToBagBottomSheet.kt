package com.mobile.potbelly.features.menu

import com.mobile.potbelly.R
import com.mobile.potbelly.common.FormSheet
import com.mobile.potbelly.data.network.model.menu.MenuProduct
import com.mobile.potbelly.data.network.model.menu.RestaurantMenu

/**
 * Shown after a product went into the bag: names it and offers the menu's up-sell items, unless
 * the category turns up-sells off. Choosing one tells clickListener and closes the sheet.
 */
class AddToBagBottomSheet : FormSheet(), ProductAddToBagUpSellController.OnProductSelectedListener {

    var menu: RestaurantMenu? = null
    var categoryId: Long = 0
    var handOffMode: String = ""
    var priorProductName: String? = null
    var isCatering: Boolean = false
    var clickListener: ProductAddToBagUpSellController.OnProductSelectedListener? = null

    override fun buildSheet() {
        setTitle(getString(R.string.add_to_bag, priorProductName.orEmpty()))
        val categories = menu?.filterCategories(isCatering).orEmpty()
        val upsells = if (categories.firstOrNull { it.id == categoryId }?.disableUpsells == true) null
        else categories.firstOrNull { it.isUpsellCategory }?.products
            ?.filter { it.unavailableHandOffModes?.contains(handOffMode) != true }
        setList(ProductAddToBagUpSellController(upsells, menu?.imagePath, this))
    }

    override fun onProductSelected(product: MenuProduct) {
        clickListener?.onProductSelected(product)
        dismiss()
    }
}
