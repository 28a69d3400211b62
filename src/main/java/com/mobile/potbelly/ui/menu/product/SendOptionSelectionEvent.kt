/*
 * Picks which analytics event to log from the option's cost. Paid options log an add-on selected
 * or removed event, depending on isSelected. Free options log a customize-item event that ignores
 * isSelected and adds the product id, chain id and name held by the view model. All three events
 * carry the restaurant, cart, group and catering flag.
 */
package com.mobile.potbelly.ui.menu.product

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import app.catalog.Restaurant
import checkout.Cart2

/*
 * Sends analytics events when an option of a product is selected or deselected.
 */
@Suppress("NestedBlockDepth")
private suspend fun BaseProductCustomizationViewModel.sendOptionSelectionEvent(
    option: ProductOptionsUIModel,
    isSelected: Boolean,
    restaurant: Restaurant?,
    cart: Cart2?,
    group: ProductOptionGroupUIModel,
) {

    // Only a strictly positive cost counts as an add-on, so a cost of 0.0 goes to the
    // customize-item branch even when the option is deselected.
    if (option.cost > 0.0) {
        // Log Add-On Selected Analytic event
        if (isSelected) {
            PotbellyAnalytics.logAddOnSelected(
                restaurant = restaurant,
                cart = cart,
                group = group,
                selectedOption = option,
                isForCatering = isCartCatering())
        } else {
            PotbellyAnalytics.logAddOnRemoved(
                restaurant = restaurant,
                cart = cart,
                group = group,
                selectedOption = option,
                isForCatering = isCartCatering())
        }
    } else {
        // Log CustomizeItem Analytic event
        val menuProductIdForAnalytics = menuProductId.value.toInt().toString()
        // With no chain id, an empty string is sent instead of null.
        val menuProductChainIdForAnalytics = productChainId?.value ?: ""

        val productNameForAnalytics = productName.value
        PotbellyAnalytics.logCustomizeItem(
            menuProductId = menuProductIdForAnalytics,
            menuProductChainId = menuProductChainIdForAnalytics,
            menuProductName = productNameForAnalytics,
            option = option,
            restaurant = restaurant,
            cart = cart,
            group = group,
            isForCatering = isCartCatering(),
        )
    }
}
