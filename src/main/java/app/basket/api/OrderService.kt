/*
 * Declares the order calls of the ordering API as suspend functions. Each one takes an order id or
 * reference string, together with a trailing testing flag. Each one answers with a Result, so
 * failures can be returned as values.
 */
package app.basket.api

import order.DeliveriesDto
import cart.CartDto
import order.dto.ManualFireRequestDto
import order.dto.ManualFireResponseDto
import order.dto.OrderSummaryDto
import order.dto.SubmitCustomerArrivalNotificationDto

/** The order calls of the ordering API; [OrderingApi] makes them. */
interface OrderService {
    /**
     * confirmArrival and editOrder answer with a CartDto, while cancelling and reading an order
     * give an OrderSummaryDto.
     */
    suspend fun confirmArrival(orderGuid: String, notification: SubmitCustomerArrivalNotificationDto?, testing: Boolean): Result<CartDto>
    suspend fun cancelOrder(orderGuid: String, testing: Boolean): Result<OrderSummaryDto>
    suspend fun editOrder(orderGuid: String, testing: Boolean): Result<CartDto>
    /**
     * The id and reference lookups share their types, and both keys are plain Strings, so passing
     * one for the other compiles.
     */
    suspend fun getOrder(orderId: String, testing: Boolean): Result<OrderSummaryDto>
    suspend fun getOrderByRef(orderRef: String, testing: Boolean): Result<OrderSummaryDto>
    suspend fun getDeliveryStatus(orderId: String, testing: Boolean): Result<DeliveriesDto>
    suspend fun manualFireById(orderGuid: String, manualFire: ManualFireRequestDto?, testing: Boolean): Result<ManualFireResponseDto>
    suspend fun manualFireByRef(orderRef: String, manualFire: ManualFireRequestDto?, testing: Boolean): Result<ManualFireResponseDto>
}
