/*
 * Creates a cart from a saved favorite through the view model's cart repository and acts on the
 * result. On success it logs an analytics event, then passes the cart to addCateringFromRecreate
 * with a callback that adds the favorite to it. The same result then goes through an offline retry
 * hook, a failure handler and a logged error message, in that order. Every argument is kept in
 * constructor fields, so the whole sequence can be run again.
 */
package com.mobile.potbelly.ui.order

import com.mobile.potbelly.AppResources
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import carts.Cart

internal class CreateCartFromFavoriteRecovery(
    private val viewModel: BaseCartViewModel,
    private val faveId: RestaurantId,
    private val isCatering: Boolean,
    private val method: String,
) {
    suspend operator fun invoke() {
        // The success branch and the failure chain below both read this single result, so the
        // repository is called once per invocation.
        val cartResult = viewModel.cartRepository.createCart(faveId, true, isCatering)

        cartResult.onSuccess { cart ->
            PotbellyAnalytics.logAddFavoriteOrderToCartEvent(
                viewModel.sharedBasketViewModel.restaurant.value,
                cart,
                method,
                "/bag",
                "Order now"
            )

            viewModel.addCateringFromRecreate(
                cart,
                isCatering,
                { cart -> addFavoriteToCartOnSuccess(faveId, method, cart) }
            )
        }

        with(viewModel) {
            cartResult
                .onOfflineRetry("CartCreateCartFromFavorite") {
                    createCartFromFavorite(faveId, isCatering, method)
                }
                .onFailure(
                    "favorites to cart",
                    { e -> handleFavoriteCartError(e) }
                )
                .onFailureLogged(
                    "CART",
                    AppResources.string.recreating_favorite_cart_error_message
                )
        }
    }

    private fun addFavoriteToCartOnSuccess(
        faveId: RestaurantId,
        method: String,
        cart: Cart
    ) {
        viewModel.addFavoriteToCart(
            cart.id,
            faveId,
            method
        )
    }

    private fun handleFavoriteCartError(e: Throwable) {
        // Only errors that are not connection errors hide the loading indicator and notify the
        // view model; connection errors leave both as they are.
        if (!e.hasInternetConnectionError()) {
            viewModel.setValue(
                viewModel.loadingIndicator,
                false
            )
            viewModel.onRecentFavoritedAddedToBag()
        }
    }
}
