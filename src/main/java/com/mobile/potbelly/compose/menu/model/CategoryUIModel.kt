/*
 * Holds one menu category for display and looks up its products, returning the first match, or
 * null when menuProducts is unset.
 */
package com.mobile.potbelly.compose.menu.model

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class CategoryUIModel(
    val id: String,
    val name: String?,
    val description: String?,
    val metadata: Map<String, String>,
    val images: List<MenuImageUIModel>,
    var menuProducts: List<MenuProductUIModel>?
) {
    fun disableUpsells(): Boolean {
        return metadata.getMetadata("disable-upsells") == "true"
    }

    fun getMenuProductsByChainId(chainId: String?): MenuProductUIModel? {
        // Compares as expanded decimal text; a null chainId matches a product whose chainProductId
        // is null.
        return menuProducts?.firstOrNull { it.chainProductId?.toStringExpanded() == chainId }
    }

    fun getMenuProductsById(productId: RestaurantId?): MenuProductUIModel? {
        return menuProducts?.firstOrNull { it.id == productId }
    }
}
