/*
 * Sets the cart's dispatch address during order recreation and, on success, passes the returned
 * cart on to setDeliveryModeFromRecreate. Failures without a connectivity cause branch on the
 * error: an invalid address id retries with createNewAddress forced to true, and any other error
 * ends in onReorderSuccess. The failure result is also handed to onOfflineRetry with a lambda that
 * reruns the address step using the caller's own createNewAddress flag.
 */
package com.mobile.potbelly.ui.order

import billing.DeliveryAddress
import checkout.Cart2
import app.checkout2.DeliveryMode
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import com.mobile.potbelly.utils.error.isInvalidAddressId

suspend fun BaseBasketViewModel.addDeliveryAddressFromRecreateStep(
  cart: Cart2,
  deliveryAddress: DeliveryAddress,
  isCatering: Boolean,
  createNewAddress: Boolean,
  onEmptyResponseFallback: ((Cart2) -> Unit),
  handoffModeReceived: DeliveryMode?
) {
  val result: Result<Cart2> = cartRepository.setDispatchAddress(cart.cartId, deliveryAddress, isCatering, createNewAddress)

  result.onSuccess {
    setDeliveryModeFromRecreate(it, onEmptyResponseFallback, isCatering, handoffModeReceived)
  }

  val onFailure = result.onFailure("dispatch address") { error ->
    if (!hasInternetConnectionError(error)) {
      // An unknown address id is retried by creating the address anew
      if (isInvalidAddressId(error)) {
        addDeliveryAddressFromRecreate(cart, isCatering, deliveryAddress, createNewAddress = true, onEmptyResponseFallback = onEmptyResponseFallback)
      } else {
        // Other errors still complete the reorder, using the cart as it was first passed in.
        onReorderSuccess(cart, onEmptyResponseFallback)
      }
    }
  }
  onFailure.onOfflineRetry("CartSetDispatchFromRecentAddress") {
    addDeliveryAddressFromRecreate(cart, isCatering, deliveryAddress, createNewAddress = createNewAddress, onEmptyResponseFallback = onEmptyResponseFallback)
  }
}
