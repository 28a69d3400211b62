package com.syladex.kmpignite.data.repository

import app.service.api.OrderStatusApi
import com.bumptech.glide.c_2
import app.checkout2.CartCustomField
import order.dto.ManualFireRequestDto
import order.dto.OrderCustomFieldValueDto
import order.dto.SubmitCustomerArrivalNotificationDto
import mapper.toFormSpec
import app.order.Delivery
import order.DeliveryMode
import app.order.HandoffMode
import app.order.ManualFireOrderStatus
import order.OrderSummary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.basket.api.OrderService

/**
 * Implements OrderStatusApi over the injected OrderService. Each call passes the service's Result
 * through and maps only the success value, so failures reach callers unchanged.
 */
class OrderRepositoryImpl : OrderStatusApi, KoinComponent {
    /**
     * Koin resolves this lazily on first access, so a missing OrderService binding fails at the
     * first call, not when the repository is built.
     */
    private val orderService: (OrderService) by inject()

    private fun buildManualFireRequest(
        handoffMode: HandoffMode,
        customFields: List<CartCustomField>
    ): ManualFireRequestDto {
        // The action is the enum constant's name, so renaming a HandoffMode constant changes what
        // is sent. Field values keep the input order, and an empty list sends an empty list.
        return ManualFireRequestDto(
            action = handoffMode.name,
            cartCustomFieldValues = customFields.map { item ->
                OrderCustomFieldValueDto(id = item.customFieldId, value = item.value)
            }
        )
    }

    override suspend fun checkStatusByOrderId(orderId: String, isCatering: Boolean): Result<OrderSummary> {
        return orderService.getOrder(orderId, isCatering).map { it.toFormSpec() }
    }

    override suspend fun checkStatusByOrderRef(orderRef: String, isCatering: Boolean): Result<OrderSummary> {
        return orderService.getOrderByRef(orderRef, isCatering).map { it.toFormSpec() }
    }

    override suspend fun editCart(orderId: String, isCatering: Boolean) =
        orderService.editOrder(orderId, isCatering).map { c_2.N(it) }

    override suspend fun cancel(orderId: String, isCatering: Boolean): Result<OrderSummary> {
        return orderService.cancelOrder(orderId, isCatering).map { it.toFormSpec() }
    }

    override suspend fun checkDispatchStatus(orderId: String, isCatering: Boolean): Result<List<Delivery>> {
        return orderService.getDeliveryStatus(orderId, isCatering).map { list ->
            list.deliveryStatusResponseCollection.map { item ->
                // A status code without a matching entry becomes null
                val status = item.status ?: ""
                // A missing service name, driver name or tracking URL becomes an empty string
                // instead of null.
                Delivery(
                    item.id,
                    DeliveryMode.values().firstOrNull { it.value == status },
                    item.serviceName ?: "",
                    item.driverName ?: "",
                    item.trackingUrl ?: ""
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
        // This builds the same request as the by-ref path, which differs only in the lookup key.
        val request = buildManualFireRequest(handoffMode, customFields)
        return orderService.manualFireById(orderId, request, isCatering).map { response ->
            ManualFireOrderStatus(
                successMessage = response.successMessage,
                order = response.order.toFormSpec(),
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
        return orderService.manualFireByRef(orderRef, request, isCatering).map { response ->
            ManualFireOrderStatus(
                successMessage = response.successMessage,
                order = response.order.toFormSpec(),
                success = response.success
            )
        }
    }

    override suspend fun submitArrivalNotification(
        orderId: String,
        message: String,
        isCatering: Boolean
    ) = orderService.confirmArrival(orderId, SubmitCustomerArrivalNotificationDto(message), isCatering).map { c_2.N(it) }
}
