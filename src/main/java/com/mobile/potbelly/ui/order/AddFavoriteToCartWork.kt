package com.mobile.potbelly.ui.order

import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Adds a favorite to the restaurant's cart.
 */
internal class AddFavoriteToCartWork(
    private val model: BaseCartViewModel,
    private val basketId: String,
    private val faveId: RestaurantId,
    private val method: String,
) {
    suspend fun run() {
        // Add the favorite order to the basket
        val result = model.cartRepository.addFavoritesToBasket(basketId, faveId)

        // The result is checked for success first, so getOrThrow below cannot throw.
        if (result.isSuccess) {
            val cartResult = result.getOrThrow()

            // Log the "Add Favorite Order to Cart" event
            PotbellyAnalytics.logAddFavoriteOrderToCartEvent(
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
        val failureResult = model.onFailure(result, "favorites to cart") { error ->
            if (!hasInternetConnectionError(error)) {
                // Connection errors skip the completion notice and are left to the offline retry
                // below.
                model.onRecentFavoritedAddedToBag()
            }
        }

        // Handle offline retry
        model.onOfflineRetry(failureResult, "CartAddFavoriteToCart") {
            // The retry re-enters through the model with the same basket, favorite and method.
            model.addFavoriteToCart(basketId, faveId, method)
        }
    }

}
