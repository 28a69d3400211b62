/*
 * Recreates a cart from a past order through the view model's cart repository and acts on the
 * result. On success it logs a recent-order analytics event, then passes the cart to
 * addCateringFromRecreate with a callback that adds the order to that cart. The result then goes
 * through an offline retry, a failure handler and a logged error message, in that order. The
 * constructor keeps every argument, so the sequence can be run again.
 */
package com.mobile.potbelly.ui.order

import com.mobile.potbelly.AppResources
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import carts.Cart

internal class CreateCartFromOrderRecovery(
    private val viewModel: BaseCartViewModel,
    private val orderId: String,
    private val isCatering: Boolean,
    private val method: String,
) {
    suspend operator fun invoke() {
        // This overload gets null first and the order id second, unlike the favorite flow's call.
        val cartResult = viewModel.cartRepository.createCart(
            null,
            orderId,
            true,
            isCatering
        )

        cartResult.onSuccess { cart ->
            PotbellyAnalytics.logAddRecentOrderToCartEvent(
                viewModel.sharedBasketViewModel.restaurant.value,
                cart,
                method,
                "/bag",
                "Order now"
            )

            viewModel.addCateringFromRecreate(
                cart,
                isCatering,
                { cart -> addRecentToCartOnSuccess(orderId, method, cart) }
            )
        }

        with(viewModel) {
            cartResult
                .onOfflineRetry("CartCreateFromOrder") {
                    createCartFromOrder(orderId, isCatering, method)
                }
                .onFailure(
                    "recents to cart",
                    { e -> handleRecentCartError(e) }
                )
                .onFailureLogged(
                    "CART",
                    AppResources.string.recreating_recent_cart_error_message
                )
        }
    }

    private fun addRecentToCartOnSuccess(
        orderId: String,
        method: String,
        cart: Cart
    ) {
        viewModel.addRecentToCart(
            cart.id,
            orderId,
            cart.details.recentOrderValue(),
            method
        )
    }

    private fun handleRecentCartError(e: Throwable) {
        if (!e.hasInternetConnectionError()) {
            // Here the view model is notified before the loading indicator is cleared, the reverse
            // of the favorite flow.
            viewModel.onRecentFavoritedAddedToBag()
            viewModel.setValue(
                viewModel.loadingIndicator,
                false
            )
        }
    }
}
