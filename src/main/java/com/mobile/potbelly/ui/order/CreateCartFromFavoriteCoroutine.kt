/*
 * Recreates a saved favorite as a new cart with its items included and logs the add-to-cart
 * analytics event. It then has the view model apply catering settings before the favorite is added
 * to the new cart. The callback given to addCateringFromRecreate receives the cart and forwards
 * its cartId, with faveId and method, to the view model. Failures either register an offline retry
 * tagged "CartCreateCartFromFavorite" that restarts the favorite flow through the view model, or
 * go to the error handler.
 */
package com.mobile.potbelly.ui.order

import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import delivery.Cart
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

class CreateCartFromFavoriteCoroutine(
    private val viewModel: BaseBasketViewModel,
    private val faveId: RestaurantId,
    private val isCatering: Boolean,
    private val method: String,
) {
    suspend operator fun invoke() {
        val result = viewModel.cartRepository.createCart(
            vendor = faveId,
            includeItems = true,
            isCatering = isCatering,
        ).onSuccess { cart ->
            PotbellyAnalytics.logAddFavoriteOrderToCartEvent(
                viewModel.sharedBasketViewModel.restaurant.value,
                cart,
                method,
                destinationUrl = "/bag",
                screenName = "Order now",
            )
            viewModel.addCateringFromRecreate(
                cart = cart,
                isCatering = isCatering,
            ) { addFavoriteToCart(viewModel, faveId, method, it) }
        }
        // onOfflineRetry and onFailure are extensions declared inside the view model
        with(viewModel) {
            result.onOfflineRetry("CartCreateCartFromFavorite") {
                viewModel.createCartFromFavorite(faveId, isCatering, method)
            }.onFailure(
                stepName = "favorites to cart",
                onFailure = { handleCreateCartFromFavoriteError(viewModel, it) },
            )
        }
    }

    /**
     * Only non-connection errors hide the loader and signal that the recent or favorite add has
     * finished. Connection errors leave both untouched.
     */
    fun handleCreateCartFromFavoriteError(viewModel: BaseBasketViewModel, error: Throwable) {
        if (!error.hasInternetConnectionError()) {
            viewModel.updateLoadingIndicator(false)
            viewModel.onRecentFavoritesAddedToBag()
        }
    }

    fun addFavoriteToCart(viewModel: BaseBasketViewModel, faveId: RestaurantId, method: String, cart: Cart) {
        viewModel.addFavoriteToCart(cart.cartId, faveId, method)
    }
}
