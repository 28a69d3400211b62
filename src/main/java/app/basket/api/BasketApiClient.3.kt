package app.basket.api

import app.cart.CartService
import app.network.ApiEndpoints
import app.network.ApiScope
import cart.SetOnPremiseDetailsRequestDto
import cart.SetTipAmountDto
import cart.SubmitMultiplePaymentsRequestDto
import cart.SubmitSinglePaymentRequestDto
import cart.TimeWantedRequestDto
import cart.CartDto
import order.dto.OrderSummaryDto
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

// Suspending calls to the basket endpoints of the ordering API. Each call wraps any
// failure in a failed Result instead of throwing.
class BasketApiClient : CartService, g10.a_2 {

    override suspend fun putOnPremiseDetails(
        basketGuid: String,
        onPremiseDetails: SetOnPremiseDetailsRequestDto?,
        forDelivery: Boolean
    ): Result<CartDto> {
        // body() runs inside runCatching, so a response that cannot be read as CartDto also comes
        // back as a failed Result rather than a throw.
        return runCatching {
            client.put(ApiEndpoints.buildUrl("baskets/$basketGuid/onpremisedetails", ApiScope.ORDERING)) {
                // forDelivery only changes the basket headers; the path and body are the same
                // either way.
                headers { buildBasketHeaders(forDelivery = forDelivery) }
                // The JSON content type is what lets the client serializer encode the DTO, so
                // setBody depends on this line.
                contentType(ContentType.Application.Json)
                setBody(onPremiseDetails)
            }.body()
        }
    }

    override suspend fun putTimeWanted(basketGuid: String, timeWantedRequest: TimeWantedRequestDto?, forDelivery: Boolean): Result<CartDto> {
        return runCatching {
            client.put(ApiEndpoints.buildUrl("baskets/$basketGuid/timewanted", ApiScope.ORDERING)) {
                headers { buildBasketHeaders(forDelivery = forDelivery) }
                contentType(ContentType.Application.Json)
                setBody(timeWantedRequest)
            }.body()
        }
    }

    override suspend fun putTip(basketGuid: String, tipAmount: SetTipAmountDto?, forDelivery: Boolean): Result<CartDto> {
        return runCatching {
            client.put(ApiEndpoints.buildUrl("baskets/$basketGuid/tip", ApiScope.ORDERING)) {
                headers { buildBasketHeaders(forDelivery = forDelivery) }
                contentType(ContentType.Application.Json)
                setBody(tipAmount)
            }.body()
        }
    }

    override suspend fun submitBasket(basketGuid: String, submitBasketRequest: SubmitSinglePaymentRequestDto?, forDelivery: Boolean): Result<OrderSummaryDto> {
        return runCatching {
            // Submitting uses the ORDERING_V1_1 scope while the put calls use ORDERING; the two
            // submit paths must stay on the same scope.
            client.post(ApiEndpoints.buildUrl("baskets/$basketGuid/submit", ApiScope.ORDERING_V1_1)) {
                headers { buildBasketHeaders(forDelivery = forDelivery) }
                contentType(ContentType.Application.Json)
                setBody(submitBasketRequest)
            }.body()
        }
    }

    override suspend fun submitMultiplePayments(basketGuid: String, request: SubmitMultiplePaymentsRequestDto?, forDelivery: Boolean): Result<OrderSummaryDto> {
        return runCatching {
            // Same scope and headers as submitBasket, but posts to the multiplepayments sub-path
            // of submit.
            client.post(ApiEndpoints.buildUrl("baskets/$basketGuid/submit/multiplepayments", ApiScope.ORDERING_V1_1)) {
                headers { buildBasketHeaders(forDelivery = forDelivery) }
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body()
        }
    }
}
