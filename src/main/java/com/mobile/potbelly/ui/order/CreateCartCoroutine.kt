/*
 * Starts a new cart for one restaurant and, on success, passes the cart to the view model along
 * with the delivery mode, time preference, address, catering flag and chosen date-time so it can
 * finish setup. The class holds only these inputs. Every effect goes through the view model's
 * toast state, loading indicator and cart repository. A failed call either registers an offline
 * retry tagged "CartCreateCart" that asks the view model to create the cart again, or reports a
 * generic error message.
 */
package com.mobile.potbelly.ui.order

import address.DeliveryAddress
import app.billing.OrderTimePreference
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import app.checkout2.DeliveryMode
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import java.time.LocalDateTime

class CreateCartCoroutine(
    private val viewModel: BaseBasketViewModel,
    private val restaurantId: RestaurantId,
    private val isCatering: Boolean,
    private val deliveryMode: DeliveryMode,
    private val timeMode: OrderTimePreference,
    private val deliveryAddress: DeliveryAddress,
    private val selectedDateTime: LocalDateTime?
) {

    suspend operator fun invoke() {
        // Both toasts are reset before the request, so an error from an earlier attempt is not
        // left showing during this one.
        viewModel._obviLiaMessageToast.value = ""
        viewModel._showSomethingWentWrongToast.value = false
        viewModel.updateLoadingIndicator(true)
        val result = viewModel.cartRepository.createCart(restaurantId, isCatering)
            .onSuccess {
                viewModel.onCartCreatedSuccess(
                    it,
                    deliveryMode,
                    timeMode,
                    deliveryAddress,
                    isCatering,
                    selectedDateTime
                )
            }
        // onOfflineRetry and onFailure are extensions declared inside the view model
        with(viewModel) {
            result.onOfflineRetry("CartCreateCart") {
                retryCreateCart(
                    viewModel,
                    restaurantId,
                    deliveryMode,
                    timeMode,
                    deliveryAddress,
                    isCatering,
                    selectedDateTime
                )
            }.onFailure(
                stepName = "create cart",
                alternateErrorMessage = viewModel.baseContext.getString(R.string.inline_error_generic),
                onFailure = { handleCreateCartError(viewModel, it) }
            )
        }
    }

    /**
     * Connection errors leave the loader up and show no toast. Any other error shows the
     * something-went-wrong toast and hides the loader.
     */
    fun handleCreateCartError(viewModel: BaseBasketViewModel, throwable: Throwable) {
        if (!throwable.hasInternetConnectionError()) {
            viewModel._showSomethingWentWrongToast.value = true
            viewModel.updateLoadingIndicator(false)
        }
    }

    fun retryCreateCart(
        model: BaseBasketViewModel,
        restaurantId: RestaurantId,
        deliveryMode: DeliveryMode,
        timeMode: OrderTimePreference,
        deliveryAddress: DeliveryAddress,
        isCatering: Boolean,
        selectedDateTime: LocalDateTime?
    ) {
        // The view model's createCart takes isCatering after deliveryAddress, which differs from
        // this class's constructor order.
        model.createCart(
            restaurantId,
            deliveryMode,
            timeMode,
            deliveryAddress,
            isCatering,
            selectedDateTime
        )
    }
}
