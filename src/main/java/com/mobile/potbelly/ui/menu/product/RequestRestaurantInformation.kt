/*
 * Requests menu information for a cart's vendor and menu type, and routes the request's show or
 * hide flag into the loading indicator.
 */
package com.mobile.potbelly.ui.menu.product

import app.checkout2.Cart2

/**
 * Request menu information for the given cart
 *
 * @param cart [Cart2]
 */
internal suspend fun BaseProductCustomizationViewModel.requestRestaurantInformation(cart: Cart2) {
    // Each Boolean passed to this lambda is written straight to _loadingIndicator.
    val showAllDay = { show: Boolean ->
        updateLoadingIndicator(show)
    }
    requestMenuInformation(
        cart.vendorId,
        cart.hasCateringMenu,
        emptyAction,
        showAllDay
    )
}

private fun BaseProductCustomizationViewModel.updateLoadingIndicator(isShown: Boolean) {
    _loadingIndicator.value = isShown
}

/**
 * A shared lambda that does nothing.
 */
private val emptyAction = {}
