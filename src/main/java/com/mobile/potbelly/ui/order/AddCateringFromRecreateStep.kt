/*
 * Forwards every argument unchanged to addCateringFromRecreate, adding no logic of its own.
 */
package com.mobile.potbelly.ui.order

import billing.DeliveryAddress
import checkout.Cart2
import app.checkout2.DeliveryMode

suspend fun BaseBasketViewModel.addCateringFromRecreateStep(
  cart: Cart2,
  isCatering: Boolean,
  deliveryAddress: DeliveryAddress?,
  handoffModeReceived: DeliveryMode?,
  onEmptyResponseFallback: ((Cart2) -> Unit)?
) {
  addCateringFromRecreate(cart, isCatering, deliveryAddress, handoffModeReceived, onEmptyResponseFallback)
}
