/*
 * Adds a previous order's items to a basket, passing the view model's isCartCatering flag to the
 * repository. On success it logs analytics with the restaurant, which may be null, then swaps in
 * the returned cart. It shows errors only when there are any and calls
 * onRecentFavoritesAddedToBag. Failures without a connectivity cause report the message and still
 * complete. The failure result is then chained to onOfflineRetry, which reruns addRecentToCart
 * with the same arguments.
 */
package com.mobile.potbelly.ui.order

import app.catalog.Restaurant
import app.checkout2.ProductBatch
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.error.hasInternetConnectionError

suspend fun BaseBasketViewModel.addRecentToCartStep(basketId: String, orderId: String, vendorId: Long, method: String) {
  val result: Result<ProductBatch> = cartRepository.addRecentOrderToBasket(basketId, orderId, vendorId, isCartCatering)

  result.onSuccess { productBatch ->
    val restaurantResponse: Restaurant? = sharedBasketViewModel.restaurant.value

    val cart = productBatch.cart

    val errorMessage = productBatch.errors
    PotbellyAnalytics.logAddRecentOrderToCartEvent(restaurantResponse, cart, method, "/bag", "Order now")
    sharedBasketViewModel.updateCart(cart)

    if (errorMessage.isNotEmpty()) {
      sharedBasketViewModel.updateErrorMessage(errorMessage)
    }

    onRecentFavoritesAddedToBag()
  }
  result.onFailure("recents to cart") { error ->
    if (!hasInternetConnectionError(error)) {
      sharedBasketViewModel.updateErrorMessageOnFailure(error.message)
      onRecentFavoritesAddedToBag()
    }
  }.onOfflineRetry("CartAddRecentToCart") { addRecentToCart(basketId, orderId, vendorId, method) }
}
