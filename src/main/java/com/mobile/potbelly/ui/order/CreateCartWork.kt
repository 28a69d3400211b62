/*
 * Creates a cart for a restaurant and passes the repository result through success handling,
 * offline retry, failure handling and failure logging in turn, each stage taking the result the
 * previous one returned. Delivery mode, time mode, address and date are not sent to the
 * repository; they only reach onCartCreatedSuccess or the retry.
 */
package com.mobile.potbelly.ui.order

import com.mobile.potbelly.R
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import java.time.LocalDateTime
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import delivery.DeliveryAddress
import delivery.TimeMode
import cart.DeliveryMode

internal class CreateCartWork(
    private val model: BaseCartViewModel,
    private val restaurantId: RestaurantId,
    private val isCatering: Boolean,
    private val deliveryMode: DeliveryMode?,
    private val timeMode: TimeMode?,
    private val deliveryAddress: DeliveryAddress?,
    private val selectedDateTime: LocalDateTime?,
) {
    suspend fun run() {
        // Turned on before the request; this method clears it only for failures that are not
        // connectivity errors.
        model.setValue<Boolean>(model.loadingIndicator, true)

        val result = model.cartRepository.createCart(restaurantId, isCatering)

        if (result.isSuccess) {
            model.onCartCreatedSuccess(
                result.getOrThrow(),
                deliveryMode,
                timeMode,
                deliveryAddress,
                isCatering,
                selectedDateTime,
            )
        }

        // Its retry block repeats the whole creation, loading indicator included, with the same
        // arguments.
        val retryResult = model.onOfflineRetry(
            result,
            "CartCreateCart",
        ) {
            model.createCart(
                restaurantId,
                deliveryMode,
                timeMode,
                deliveryAddress,
                isCatering,
                selectedDateTime,
            )
        }

        val failureResult = model.onFailure(retryResult, "create cart") { error ->
            if (!hasInternetConnectionError(error)) {
                model.setSetValue(model.showSomethingWentWrongToast, true)
                model.setValue(model.loadingIndicator, false)
            }
        }

        // Log the failure with the cart creation error message
        model.onFailureLogged(failureResult, "CART", R.string.cart_creation_error_message)
    }
}
