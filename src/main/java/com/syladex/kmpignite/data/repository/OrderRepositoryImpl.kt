/*
 * Implements the order status operations by calling an injected order service and converting each
 * successful Result into app models, while failures pass through untouched by Result.map. Every
 * method forwards the isCatering flag as given. Manual fire by id and by reference share one
 * request builder, then wrap the response message, converted order and success flag. Dispatch
 * status matches each delivery's status text against the DeliveryMode values.
 */
package com.syladex.kmpignite.data.repository

import app.service.api.OrderStatusApi
import app.checkout2.CartCustomField
import order.dto.ManualFireRequestDto
import order.dto.OrderCustomFieldValueDto
import order.dto.SubmitCustomerArrivalNotificationDto
import app.order.Delivery
import order.DeliveryMode
import app.checkout2.HandoffMode
import app.order.ManualFireOrderStatus
import app.order.Order2 as OrderSummary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.basket.api.OrderService

class OrderRepositoryImpl : OrderStatusApi, KoinComponent {
    /**
     * Koin's inject resolves this lazily on first use, so an OrderService definition must be
     * registered before any method here runs.
     */
    private val orderService: (OrderService) by inject()

    /**
     * Shared by both manual fire submissions, so the id and reference paths send the same request
     * body.
     */
    private fun buildManualFireRequest(
        handoffMode: HandoffMode,
        customFields: List<CartCustomField>
    ): ManualFireRequestDto {
        // The handoff mode is sent as the API's value for it. Field values keep the input order,
        // and an empty list sends an empty list.
        return ManualFireRequestDto(
            handoffMode = handoffMode.value,
            customFieldValues = customFields.map { item ->
                OrderCustomFieldValueDto(id = item.id, value = item.value.orEmpty())
            }
        )
    }

    override suspend fun checkStatusByOrderId(orderId: String, isCatering: Boolean): Result<OrderSummary> {
        return orderService.getOrder(orderId, isCatering).map { it.toOrder() }
    }

    override suspend fun checkStatusByOrderRef(orderRef: String, isCatering: Boolean): Result<OrderSummary> {
        return orderService.getOrderByRef(orderRef, isCatering).map { it.toOrder() }
    }

    /**
     * The success value is converted with toCart, so this returns a cart rather than an order
     * summary; the return type is inferred from that call.
     */
    override suspend fun editCart(orderId: String, isCatering: Boolean) =
        orderService.editOrder(orderId, isCatering).map { it.toCart() }

    override suspend fun cancel(orderId: String, isCatering: Boolean): Result<OrderSummary> {
        return orderService.cancelOrder(orderId, isCatering).map { it.toOrder() }
    }

    /**
     * An empty deliveries list gives a successful Result holding an empty list. A null status is
     * compared as the empty string, so it yields a mode only if some DeliveryMode has that value.
     */
    override suspend fun checkDispatchStatus(orderId: String, isCatering: Boolean): Result<List<Delivery>> {
        return orderService.getDeliveryStatus(orderId, isCatering).map { list ->
            list.deliveries.map { item ->
                // A status code without a matching entry becomes null
                val status = item.status ?: ""
                // A missing driver name, driver phone number or delivery service becomes an empty
                // string instead of null.
                Delivery(
                    item.id,
                    DeliveryMode.values().firstOrNull { it.value == status },
                    item.driverName ?: "",
                    item.driverPhoneNumber ?: "",
                    item.deliveryService ?: ""
                )
            }
        }
    }

    override suspend fun submitManualFireByOrderId(
        orderId: String,
        handoffMode: HandoffMode,
        customFields: List<CartCustomField>,
        isCatering: Boolean
    ): Result<ManualFireOrderStatus> {
        val request = buildManualFireRequest(handoffMode, customFields)
        // If the service returns a failure, this mapping is skipped and the failure is returned as
        // is.
        return orderService.manualFireById(orderId, request, isCatering).map { response ->
            ManualFireOrderStatus(
                message = response.message,
                order = response.order.toOrder(),
                success = response.success
            )
        }
    }

    override suspend fun submitManualFireByOrderRef(
        orderRef: String,
        handoffMode: HandoffMode,
        customFields: List<CartCustomField>,
        isCatering: Boolean
    ): Result<ManualFireOrderStatus> {
        val request = buildManualFireRequest(handoffMode, customFields)
        // Same mapping as the id path; only the service call and its key differ.
        return orderService.manualFireByRef(orderRef, request, isCatering).map { response ->
            ManualFireOrderStatus(
                message = response.message,
                order = response.order.toOrder(),
                success = response.success
            )
        }
    }

    /**
     * Like editCart, the success value goes through toCart, so callers get a cart back rather than
     * an order.
     */
    override suspend fun submitArrivalNotification(
        orderId: String,
        message: String,
        isCatering: Boolean
    ) = orderService.confirmArrival(orderId, SubmitCustomerArrivalNotificationDto(message), isCatering).map { it.toCart() }
}
