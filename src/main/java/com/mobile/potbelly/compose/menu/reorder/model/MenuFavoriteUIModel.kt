/*
 * Holds one favorite order's vendor, products and images for display, and derives a brand key from
 * the vendor id and name.
 */
package com.mobile.potbelly.compose.menu.reorder.model

import com.mobile.potbelly.compose.menu.model.MenuImageUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class MenuFavoriteUIModel(
    val id: RestaurantId,
    val name: String,
    val vendorId: RestaurantId,
    val vendorName: String,
    val online: Boolean,
    val isDefault: Boolean,
    val products: List<MenuProductUIModel>,
    val disabled: Boolean,
    val imageFileName: String?,
    val images: List<MenuImageUIModel>,
    val imagePath: String?,
    val isCatering: Boolean
) {
    /**
     * Set once at construction; toStringExpanded avoids exponent notation, so id 12 with name Loop
     * gives "12/Loop".
     */
    val restaurantBrand: String = "${vendorId.toStringExpanded()}/$vendorName"
}
