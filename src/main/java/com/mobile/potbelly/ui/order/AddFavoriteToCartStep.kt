/*
 * Adds a saved favorite to a basket through the repository. On success it logs an analytics event
 * with the current restaurant, replaces the shared cart, shows any item errors returned with the
 * batch, and signals completion through onRecentFavoritesAddedToBag. Failures without a
 * connectivity cause show the error message and still signal completion. The failure result is
 * also passed to onOfflineRetry with a lambda that reruns addFavoriteToCart with the same
 * arguments.
 */
package com.mobile.potbelly.ui.order

import app.checkout2.ProductBatch
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

suspend fun BaseBasketViewModel.addFavoriteToCartStep(basketId: String, faveId: RestaurantId, method: String) {
  val favorites: Result<ProductBatch> = this.cartRepository.addFavoritesToBasket(basketId, faveId)

  favorites.onSuccess { product ->
    val restaurant = sharedBasketViewModel.restaurant.value

    val cart = product.cart
    val orderErrorMessage = product.errors
    PotbellyAnalytics.logAddFavoriteOrderToCartEvent(restaurant, cart, method, "/bag", "Order now")

    sharedBasketViewModel.updateCart(cart)
    orderErrorMessage.takeIf { it.isNotEmpty() }?.let(sharedBasketViewModel::updateErrorMessage)

    onRecentFavoritesAddedToBag()
  }
  val onFailure = favorites.onFailure("favorites to cart") { error ->
    if (!hasInternetConnectionError(error)) {
      sharedBasketViewModel.updateErrorMessageOnFailure(error.message)
      onRecentFavoritesAddedToBag()
    }
  }
  onFailure.onOfflineRetry("CartAddFavoriteToCart") { this.addFavoriteToCart(basketId, faveId, method) }
}
