/*
 * Handles a choice in the add-to-bag up-sell list. It finds the menu category that holds the
 * chosen product and passes the product, the category's id and name, and the menu's image path to
 * the fragment's onPromoProductClicked.
 */
package com.mobile.potbelly.features.menu.categories

import com.mobile.potbelly.common.BasketState
import com.mobile.potbelly.data.network.model.menu.MenuProduct
import com.mobile.potbelly.data.network.model.menu.RestaurantMenu
import com.mobile.potbelly.features.menu.ProductAddToBagUpSellController

/** An up-sell item chosen in the add-to-bag sheet opens that product's screen. */
internal class AddToBagClickListener(
    private val fragment: MenuCategoriesFragment,
    private val menu: RestaurantMenu,
    private val categoryName: String?,
    private val basketState: BasketState
) : ProductAddToBagUpSellController.OnProductSelectedListener {
    override fun onProductSelected(product: MenuProduct) {
        // Searches the categories in order and takes the first one whose products include a
        // product with the same id; categories with null products never match.
        val category = menu.categories.firstOrNull { category -> category.products?.any { it.id == product.id } == true }
        // With no matching category, the id falls back to 0 and the name to the categoryName given
        // at construction.
        fragment.onPromoProductClicked(product, category?.id ?: 0L, menu.imagePath, category?.name ?: categoryName)
    }
}
