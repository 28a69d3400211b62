package com.mobile.potbelly.ui.order

import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.error.hasInternetConnectionError

/**
 * Adds recents to the restaurant's cart
 */
internal class AddRecentToCartWork(
    private val model: BaseCartViewModel,
    private val basketId: String,
    private val orderId: String,
    private val vendorId: Long,
    private val method: String,
) {
    suspend fun run() {
        // Add the recent order to the basket
        val result = model.cartRepository.addRecentOrderToBasket(basketId, orderId, vendorId, model.isCartCatering)

        // The result is checked for success first, so getOrThrow below cannot throw.
        if (result.isSuccess) {
            val cartResult = result.getOrThrow()

            // Log the "Add Recent Order to Cart" event
            PotbellyAnalytics.logAddRecentOrderToCartEvent(
                restaurant = model.sharedBasketViewModel.restaurant.value,
                cart = cartResult.cart,
                buttonClicked = method,
                screenName = "/bag",
                buttonName = "Order now",
            )

            // Update shared cart state with returned data
            model.sharedBasketViewModel.updateCart(cartResult.cart)

            // Show errors if any items couldn't be added
            if (cartResult.errors.isNotEmpty()) {
                // Partial success still updates the cart and signals completion; item errors are
                // shown alongside.
                model.sharedBasketViewModel.updateErrorMessage(cartResult.errors)
            }

            // Notify completion
            model.onRecentFavoritedAddedToBag()
        }
        // Handle errors
        val failureResult = model.onFailure(result, "recents to cart") { error ->
            if (!hasInternetConnectionError(error)) {
                // Connection errors skip the completion notice and are left to the offline retry
                // below.
                model.onRecentFavoritedAddedToBag()
            }
        }
        // Handle offline retry
        model.onOfflineRetry(failureResult, "CartAddRecentToCart") {
            // The retry re-enters through the model with the same basket, order, vendor and
            // method.
            model.addRecentToCart(basketId, orderId, vendorId, method)
        }
    }

}
