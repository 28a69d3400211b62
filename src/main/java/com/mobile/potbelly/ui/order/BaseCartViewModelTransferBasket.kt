/*
 * Moves the current cart to another restaurant and then finishes handoff setup with the
 * transferred cart. invoke resets the UI flags, calls the repository, and on success forwards any
 * transfer errors and calls onCartCreatedSuccess. It then chains failure handlers on the same
 * result: offline failures can retry through launchTransferBasket, lost vendor access falls back
 * to createCart, and other errors show a toast. All paths reuse the mode, time, address and
 * catering arguments captured by the constructor.
 */
package com.mobile.potbelly.ui.order

import com.mobile.potbelly.R
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import com.mobile.potbelly.utils.error.insufficientAccessToVendor

import java.time.LocalDateTime

import handoff.DeliveryAddress
import handoff.TimeMode

import cart.DeliveryMode

import restaurant.RestaurantId

internal class BaseCartViewModelTransferBasket(private val model: BaseCartViewModel, private val restaurantId: RestaurantId, private val isCatering: Boolean, private val deliveryMode: DeliveryMode, private val timeMode: TimeMode, private val deliveryAddress: DeliveryAddress?, private val selectedDateTime: LocalDateTime?) {
    suspend operator fun invoke() {
        with(model) {
            // Clears any earlier error toast before showing the loader, so an old failure is not
            // shown while this attempt runs; the generic error branch later sets both flags back.
            showSomethingWentWrongToast.setValue(false)
            loadingIndicator.setValue(true)
        }

        // Uses the shared cart's id when one is loaded and falls back to the id kept in
        // preferences only when sharedCart is null or has no value.
        val result = model.cartRepository.transferCart(
            cartId = model.sharedBasketViewModel.sharedCart.value?.cartId ?: model.preferences.selectedCartId(),
            newVendorId = restaurantId,
            isCatering = isCatering,
        )

        if (result.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was checked first.
            val transferResult = result.getOrThrow()

            // Only the logger is resolved here; no message is written.
            model.log

            // Pass any transfer errors on to the shared basket.
            if (transferResult.errors.isNotEmpty()) {
                model.sharedBasketViewModel.updateTransferErrorMessage(transferResult.errors)
            }

            // The transferred cart goes on with the same handoff settings even when errors were
            // reported above.
            model.onCartCreatedSuccess(
                cart = transferResult.cart,
                deliveryMode = deliveryMode,
                timeMode = timeMode,
                deliveryAddress = deliveryAddress,
                isCatering = isCatering,
                selectedDateTime = selectedDateTime,
            )
        }

        // The error lambda captures the same arguments, so a fallback cart is created with
        // identical settings.
        val onError: (Throwable) -> Unit = { e -> onTransferBasketError(model, restaurantId, deliveryMode, timeMode, deliveryAddress, isCatering, selectedDateTime, e) }
        // Retry re-runs model.transferBasket with the original arguments in a new launchIO
        // coroutine rather than repeating only the repository call.
        val onRetry: () -> Unit = { launchTransferBasket(model, restaurantId, deliveryMode, timeMode, deliveryAddress, isCatering, selectedDateTime) }
        with(model) {
            // The result passes through three handlers in order: a labelled failure callback, an
            // offline retry under the key CartTransferBasket, and a failure logged under CART with
            // the transfer error message.
            result.onFailure("transfer basket", onError).onOfflineRetry("CartTransferBasket", onRetry).onFailureLogged("CART", R.string.cart_transfer_error_message)
        }
    }

    /**
     * Not suspending, so it can be called from the plain retry lambda; launchIO starts the
     * coroutine.
     */
    private fun launchTransferBasket(model: BaseCartViewModel, restaurantId: RestaurantId, deliveryMode: DeliveryMode, timeMode: TimeMode, deliveryAddress: DeliveryAddress?, isCatering: Boolean, selectedDateTime: LocalDateTime?) {
        model.launchIO {
            model.transferBasket(restaurantId, deliveryMode, timeMode, deliveryAddress, isCatering, selectedDateTime)
        }
    }

    /**
     * Handles transfer basket errors: internet connection errors are left alone,
     * insufficient vendor access creates a new cart, and anything else shows
     * the error toast and hides the loading indicator.
     */
    private fun onTransferBasketError(model: BaseCartViewModel, restaurantId: RestaurantId, deliveryMode: DeliveryMode, timeMode: TimeMode, deliveryAddress: DeliveryAddress?, isCatering: Boolean, selectedDateTime: LocalDateTime?, e: Throwable) {
        when {
            // Nothing is changed on this branch, so the loading indicator keeps its current value.
            e.hasInternetConnectionError() -> Unit
            e.insufficientAccessToVendor() -> {
                // No access to the vendor: create a new cart instead.
                model.createCart(
                    replacingRestaurantId = restaurantId,
                    deliveryMode = deliveryMode,
                    timeMode = timeMode,
                    deliveryAddress = deliveryAddress,
                    isCatering = isCatering,
                    selectedDateTime = selectedDateTime,
                )
            }
            else -> with(model) {
                showSomethingWentWrongToast.setValue(true)
                loadingIndicator.setValue(false)
            }
        }
    }
}
