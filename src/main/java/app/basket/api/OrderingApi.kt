/*
 * Sends ordering requests through a Ktor HttpClient that is resolved from Koin on first use. Each
 * call builds its URL by passing an order path to ApiEndpoints.buildUrl under ApiScope.ORDERING.
 * It adds the X-Testing header when testing is true, and the POSTs that carry a DTO also mark the
 * body as JSON. The response is decoded into the declared return type, and runCatching turns any
 * exception thrown while sending or decoding into a failed Result instead of letting it escape to
 * the caller.
 */
package app.basket.api

import order.DeliveriesDto
import cart.CartDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import app.network.ApiEndpoints
import app.network.ApiScope
import order.dto.ManualFireRequestDto
import order.dto.ManualFireResponseDto
import order.dto.OrderSummaryDto
import order.dto.SubmitCustomerArrivalNotificationDto
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Calls to the ordering endpoints; every call wraps its outcome, including any thrown error, in a [Result].
 */
class OrderingApi : OrderService, KoinComponent {

    /**
     * The client is looked up only when the first request runs, not when the class is built;
     * SYNCHRONIZED makes concurrent first calls share a single lookup.
     */
    private val httpClientLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<HttpClient>()
    }
    private val httpClient: HttpClient
        get() = httpClientLazy.value

    override suspend fun confirmArrival(
        orderGuid: String,
        notification: SubmitCustomerArrivalNotificationDto?, testing: Boolean
    ): Result<CartDto> = runCatching {
        httpClient.post(ApiEndpoints.buildUrl("orders/${orderGuid}/arrival", ApiScope.ORDERING)) {
            // The header is sent only when testing is true; otherwise the request carries no
            // X-Testing header at all.
            headers { if (testing) append("X-Testing", "true") }
            // The content type is set alongside setBody so the DTO is sent as JSON.
            contentType(ContentType.Application.Json)
            setBody(notification)
        }.body()
    }

    /**
     * Cancel posts with no body, and the order's new state comes back as an OrderSummaryDto.
     */
    override suspend fun cancelOrder(orderGuid: String, testing: Boolean): Result<OrderSummaryDto> = runCatching {
        httpClient.post(ApiEndpoints.buildUrl("orders/${orderGuid}/cancel", ApiScope.ORDERING)) {
            headers { if (testing) append("X-Testing", "true") }
        }.body()
    }

    /**
     * Editing posts with no body and returns the order as a CartDto.
     */
    override suspend fun editOrder(orderGuid: String, testing: Boolean): Result<CartDto> = runCatching {
        httpClient.post(ApiEndpoints.buildUrl("orders/${orderGuid}/edit", ApiScope.ORDERING)) {
            headers { if (testing) append("X-Testing", "true") }
        }.body()
    }

    override suspend fun getOrder(orderId: String, testing: Boolean): Result<OrderSummaryDto> = runCatching {
        httpClient.get(ApiEndpoints.buildUrl("orders/${orderId}", ApiScope.ORDERING)) {
            headers { if (testing) append("X-Testing", "true") }
        }.body()
    }

    override suspend fun getOrderByRef(orderRef: String, testing: Boolean): Result<OrderSummaryDto> = runCatching {
        // The byref segment separates reference lookups from the id lookup in getOrder.
        httpClient.get(ApiEndpoints.buildUrl("orders/byref/${orderRef}", ApiScope.ORDERING)) {
            headers { if (testing) append("X-Testing", "true") }
        }.body()
    }

    override suspend fun getDeliveryStatus(orderId: String, testing: Boolean): Result<DeliveriesDto> = runCatching {
        httpClient.get(ApiEndpoints.buildUrl("orders/${orderId}/deliverystatus", ApiScope.ORDERING)) {
            headers { if (testing) append("X-Testing", "true") }
        }.body()
    }

    override suspend fun manualFireById(
        orderGuid: String,
        manualFire: ManualFireRequestDto?,
        testing: Boolean
    ): Result<ManualFireResponseDto> = runCatching {
        // Lookups by GUID use the byid segment here, so a GUID "g1" posts to
        // orders/byid/g1/manualfire.
        httpClient.post(ApiEndpoints.buildUrl("orders/byid/${orderGuid}/manualfire", ApiScope.ORDERING)) {
            headers { if (testing) append("X-Testing", "true") }
            contentType(ContentType.Application.Json)
            setBody(manualFire)
        }.body()
    }

    override suspend fun manualFireByRef(
        orderRef: String,
        manualFire: ManualFireRequestDto?,
        testing: Boolean
    ): Result<ManualFireResponseDto> = runCatching {
        // Lookups by reference have no extra segment, so a reference "A1" posts to
        // orders/A1/manualfire.
        httpClient.post(ApiEndpoints.buildUrl("orders/${orderRef}/manualfire", ApiScope.ORDERING)) {
            headers { if (testing) append("X-Testing", "true") }
            contentType(ContentType.Application.Json)
            setBody(manualFire)
        }.body()
    }
}
