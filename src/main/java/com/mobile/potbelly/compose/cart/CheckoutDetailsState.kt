/*
 * Groups the checkout amounts, each wrapped in Compose State so that readers of a value recompose
 * when it changes.
 */
package com.mobile.potbelly.compose.cart

import java.math.BigDecimal
import androidx.compose.runtime.State

/**
 * Every amount is nullable, so any price can be absent rather than zero.
 */
data class CheckoutDetailsState(
  val totalPrice: State<BigDecimal?>,
  val taxPrice: State<BigDecimal?>,
  val deliveryFee: State<BigDecimal?>,
  val tipPrice: State<BigDecimal?>,
  val subTotalPrice: State<BigDecimal?>,
  val discountPrice: State<BigDecimal?>,
)
