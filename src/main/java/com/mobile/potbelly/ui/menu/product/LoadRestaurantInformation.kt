/*
 * Looks up the restaurant for a cart's vendor and stores its special-instructions info when the
 * lookup succeeds. On failure it may clear the restaurant value, and offline it can retry through
 * getRestaurantInformation.
 */
package com.mobile.potbelly.ui.menu.product

import com.mobile.potbelly.utils.error.hasInternetConnectionError
import app.checkout2.Cart2

internal suspend fun BaseProductCustomizationViewModel.loadRestaurantInformation(cart: Cart2) {
    // The vendor id is converted to an unsigned long for the lookup, and the catering-menu flag is
    // passed along with it.
    val restaurantResult = restaurantRepo.restaurantByRestaurantId(
        cart.vendorId.ulongValue(),
        cart.hasCateringMenu
    )

    if (restaurantResult.isSuccess) {
        updateRestaurantSpecialInstructionsInfo(restaurantResult.getOrThrow())
    }

    restaurantResult.onFailure("restaurant") { throwable ->
        onRestaurantInformationError(throwable)
    }.onOfflineRetry(tag = "BaseProductCustomizationGetRestaurantInformation") {
        retryRestaurantInformation()
    }
}

/**
 * Set null to restaurant unless the error is an internet connection error
 *
 * @param throwable [Throwable]
 */
private fun BaseProductCustomizationViewModel.onRestaurantInformationError(throwable: Throwable) {
    // Connection errors leave the current restaurant value as it is; only other errors set it to
    // null.
    if (!throwable.hasInternetConnectionError()) {
        _restaurant.value = null
    }
}

/**
 * Retry to request restaurant information
 */
private fun BaseProductCustomizationViewModel.retryRestaurantInformation() {
    getRestaurantInformation()
}
