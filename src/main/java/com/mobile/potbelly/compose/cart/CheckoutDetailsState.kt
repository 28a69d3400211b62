package com.mobile.potbelly.compose.cart

import java.math.BigDecimal
import s1.w2_2

/**
 * Amounts are BigDecimal to keep money exact, and each may be null.
 */
data class CheckoutDetailsState(
  val totalPrice: w2_2<BigDecimal?>,
  val taxPrice: w2_2<BigDecimal?>,
  val deliveryFee: w2_2<BigDecimal?>,
  val tipPrice: w2_2<BigDecimal?>,
  val subTotalPrice: w2_2<BigDecimal?>,
  val discountPrice: w2_2<BigDecimal?>,
)
