/*
 * Transfers the current basket to another restaurant, first switching delivery or dispatch baskets
 * to pickup through the cart repository. run resets the view model's toast state, turns on the
 * loading indicator and resolves the basket id. It then calls transferBasketApiCall either
 * directly or after the handoff change. A handoff failure that is not a connection error still
 * leads to the transfer, and an offline retry goes back through transferBasket.
 */
package com.mobile.potbelly.ui.order

import com.mobile.potbelly.utils.error.hasInternetConnectionError
import app.billing.OrderTimePreference
import address.DeliveryAddress
import app.checkout2.DeliveryMode
import app.session.SessionStore
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import java.time.LocalDateTime

class BaseBasketViewModelTransferBasketAction(
    private val viewModel: BaseBasketViewModel,
    private val deliveryMode: DeliveryMode,
    private val isCatering: Boolean,
    private val restaurantId: RestaurantId,
    private val timeMode: OrderTimePreference,
    private val deliveryAddress: DeliveryAddress,
    private val selectedDateTime: LocalDateTime
) {
    suspend fun run() {
        // Clears any earlier toast message and error flag so that only the outcome of this
        // transfer is shown.
        viewModel._obviLiaMessageToast.value = ""
        viewModel._showSomethingWentWrongToast.value = false
        viewModel.updateLoadingIndicator(true)

        // The shared cart's id is used first; the session store's basket id is read only when the
        // shared cart or its cartId is null, and the cast requires preferences to be a
        // SessionStore at runtime.
        val basketId = viewModel.sharedBasketViewModel.sharedCart.value?.cartId
            ?: (viewModel.preferences as SessionStore).getBasketId2()

        // Any mode other than DELIVERY and DISPATCH needs no handoff change, so the transfer runs
        // at once and the method returns.
        if (deliveryMode != DeliveryMode.DELIVERY && deliveryMode != DeliveryMode.DISPATCH) {
            viewModel.transferBasketApiCall(
                basketId,
                restaurantId,
                deliveryMode,
                timeMode,
                deliveryAddress,
                isCatering,
                selectedDateTime
            )
            return
        }

        // Delivery and dispatch baskets are switched to pickup before the transfer
        val changeHandoffResult = viewModel.cartRepository.setHandoffMethod(
            basketId,
            DeliveryMode.PICKUP,
            isCatering
        )

        // The transfer still passes the caller's deliveryMode, not PICKUP.
        changeHandoffResult.onSuccess {
            viewModel.transferBasketApiCall(
                basketId,
                restaurantId,
                deliveryMode,
                timeMode,
                deliveryAddress,
                isCatering,
                selectedDateTime
            )
        }

        // with(viewModel) brings the view model's onFailure and onOfflineRetry, which take a tag
        // and a flag, into scope for the result.
        with(viewModel) {
            changeHandoffResult.onFailure(
                "transfer basket",
                true
            ) { failure ->
                if (!failure.hasInternetConnectionError()) {
                    // A failure other than a lost connection does not block the transfer; it is
                    // attempted anyway in a coroutine started by launchIO.
                    viewModel.launchIO {
                        viewModel.transferBasketApiCall(
                            basketId,
                            restaurantId,
                            deliveryMode,
                            timeMode,
                            deliveryAddress,
                            isCatering,
                            selectedDateTime
                        )
                    }
                }
            }.onOfflineRetry("CartUpdateHandoffMethod") {
                // The retry goes through transferBasket, which takes no basket id, so this run's
                // resolved id is not carried over.
                viewModel.transferBasket(
                    restaurantId,
                    deliveryMode,
                    timeMode,
                    deliveryAddress,
                    isCatering,
                    selectedDateTime,
                )
            }
        }
    }
}
