/*
 * Every call names one order by id or by reference, carries the catering flag, and returns its
 * outcome wrapped in a Result; editing the cart and sending an arrival notice yield a cart rather
 * than an order.
 */
package app.service.api

import app.checkout2.Cart2
import app.checkout2.CartCustomField
import app.checkout2.HandoffMode
import app.order.Delivery
import app.order.ManualFireOrderStatus
import app.order.Order2

/**
 * Suspending order lookups and actions by the order's id (or its reference).
 */
interface OrderStatusApi {
    suspend fun checkStatusByOrderId(orderId: String, isCatering: Boolean): Result<Order2>

    suspend fun checkStatusByOrderRef(orderRef: String, isCatering: Boolean): Result<Order2>

    suspend fun editCart(orderId: String, isCatering: Boolean): Result<Cart2>

    suspend fun cancel(orderId: String, isCatering: Boolean): Result<Order2>

    suspend fun checkDispatchStatus(orderId: String, isCatering: Boolean): Result<List<Delivery>>

    /**
     * The manual-fire pair differs only in how the order is named; both send the hand-off mode
     * with the cart's custom fields.
     */
    suspend fun submitManualFireByOrderId(
        orderId: String,
        handoffMode: HandoffMode,
        customFields: List<CartCustomField>,
        isCatering: Boolean,
    ): Result<ManualFireOrderStatus>

    suspend fun submitManualFireByOrderRef(
        orderRef: String,
        handoffMode: HandoffMode,
        customFields: List<CartCustomField>,
        isCatering: Boolean,
    ): Result<ManualFireOrderStatus>

    suspend fun submitArrivalNotification(orderId: String, message: String, isCatering: Boolean): Result<Cart2>
}
