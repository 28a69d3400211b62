/*
 * Parcelable result that carries the chosen payment method as a CartState.
 */
package app.flow3

import kotlinx.parcelize.Parcelize
import zq.CartState

@Parcelize
data class Completed(
    val paymentMethod: CartState
) : PaymentMethodResult()
