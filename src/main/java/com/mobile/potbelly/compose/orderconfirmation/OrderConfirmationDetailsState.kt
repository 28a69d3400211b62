/*
 * Wraps the order in Compose State, nullable, alongside a receipt-click callback.
 */
package com.mobile.potbelly.compose.orderconfirmation

import androidx.compose.runtime.State
import app.order.Order2 as Order

data class OrderConfirmationDetailsState(
    val order: State<Order?>,
    val onClickViewReceipt: () -> Unit
)
