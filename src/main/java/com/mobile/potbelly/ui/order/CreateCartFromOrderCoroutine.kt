/*
 * Rebuilds a past order as a new cart by sending the order id with no vendor and asking for its
 * items, then logs the recent-order analytics event. A cart carrying a tip goes through the view
 * model's tip-removal path. Otherwise catering settings are applied and the order is added through
 * a callback. The nullable address and handoff mode are forwarded unchanged. Failures either
 * register an offline retry tagged "CartCreateFromOrder" or go to the error handler.
 */
package com.mobile.potbelly.ui.order

import address.DeliveryAddress
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import delivery.Cart
import app.checkout2.DeliveryMode

class CreateCartFromOrderCoroutine(
    private val viewModel: BaseBasketViewModel,
    private val orderId: String,
    private val isCatering: Boolean,
    private val method: String,
    private val deliveryAddress: DeliveryAddress?,
    private val handoffModeReceived: DeliveryMode?,
) {
    suspend operator fun invoke() {
        val result = viewModel.cartRepository.createCart(
            vendor = null,
            order = orderId,
            includeItems = true,
            isCatering = isCatering,
        ).onSuccess { cart ->
            PotbellyAnalytics.logAddRecentOrderToCartEvent(
                viewModel.sharedBasketViewModel.restaurant.value,
                cart,
                method,
                destinationUrl = "/bag",
                screenName = "Order now",
            )
            // Only a positive tip takes the removal branch. With tip 2 the cart goes to
            // removeTipFromPreviousOrder. With tip 0 it goes to addCateringFromRecreate, and
            // addRecentToCart is wired in only on that second branch.
            if (cart.tip > 0) {
                viewModel.removeTipFromPreviousOrder(
                    cart = cart,
                    isCatering = isCatering,
                    deliveryAddress = deliveryAddress,
                    handoffModeReceived = handoffModeReceived,
                    orderIdHandoff = orderId,
                    method,
                )
            } else {
                viewModel.addCateringFromRecreate(
                    cart = cart,
                    isCatering = isCatering,
                    deliveryAddress = deliveryAddress,
                    handoffModeReceived = handoffModeReceived,
                ) { addRecentToCart(viewModel, orderId, method, it) }
            }
        }
        // onOfflineRetry and onFailure are extensions declared inside the view model
        with(viewModel) {
            result.onOfflineRetry("CartCreateFromOrder") {
                retryCreateCartFromOrder(
                    viewModel,
                    orderId,
                    isCatering,
                    method,
                    deliveryAddress,
                    handoffModeReceived,
                )
            }.onFailure(
                stepName = "recents to cart",
                onFailure = { handleCreateCartFromOrderError(viewModel, it) },
            )
        }
    }

    fun retryCreateCartFromOrder(
        model: BaseBasketViewModel,
        orderId: String,
        isCatering: Boolean,
        method: String,
        deliveryAddress: DeliveryAddress?,
        handoffModeReceived: DeliveryMode?,
    ) {
        model.createCartFromOrder(
            orderId, isCatering, method, deliveryAddress, handoffModeReceived,
        )
    }

    /**
     * The gating matches the favorite flow, but the order is reversed: for non-connection errors
     * the add is marked done first and the loader is hidden second.
     */
    fun handleCreateCartFromOrderError(viewModel: BaseBasketViewModel, error: Throwable) {
        if (!error.hasInternetConnectionError()) {
            viewModel.onRecentFavoritesAddedToBag()
            viewModel.updateLoadingIndicator(false)
        }
    }

    /**
     * Besides the cart id and order id, this passes the vendor id read from the created cart,
     * since the request itself sent vendor = null.
     */
    fun addRecentToCart(viewModel: BaseBasketViewModel, orderId: String, method: String, cart: Cart) {
        viewModel.addRecentToCart(cart.cartId, orderId, cart.vendorId.value, method)
    }
}
