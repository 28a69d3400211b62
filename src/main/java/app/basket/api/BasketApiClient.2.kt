package app.basket.api

import app.billing.dto.DeliveryAddressDto
import app.cart.CartService
import app.compose.BooleanArgDispatcher
import app.network.ApiEndpoints
import app.network.ApiScope
import cart.CCSFTokenDto
import cart.CCSFTokenRequestDto
import cart.CartDto
import cart.SetCustomFieldRequestDto
import cart.SetHandoffMethodRequestDto
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

// Basket API client: the requests that send checkout, custom field, delivery address,
// dispatch address and delivery mode updates for a basket and read back the resulting
// token or cart.
class BasketApiClient : CartService, g10.a_2 {

  /**
   * Any exception from sending the request or reading the response lands in the returned Result as
   * a failure instead of being thrown, so callers must check the Result.
   */
  suspend fun checkout(
    basketGuid: String,
    request: CCSFTokenRequestDto?,
    includeSessionCookie: Boolean
  ): Result<CCSFTokenDto> = runCatching {
    // The response is read as CCSFTokenDto, the type taken from the Result, so a response of a
    // different shape also ends as a failure.
    client.post {
      method = HttpMethod.Post
      url(ApiEndpoints.buildUrl("baskets/" + basketGuid + "/checkout", ApiScope.ORDERING))
      headers(BooleanArgDispatcher(includeSessionCookie, 23))
      contentType(ContentType.Application.Json)
      setBody(request)
    }.body()
  }

  /**
   * This uses the same pattern as checkout but sends a PUT, and the updated basket is read back as
   * CartDto.
   */
  suspend fun updateCustomFields(
    basketGuid: String,
    request: SetCustomFieldRequestDto?,
    includeSessionCookie: Boolean
  ): Result<CartDto> = runCatching {
    client.put {
      method = HttpMethod.Put
      url(ApiEndpoints.buildUrl("baskets/" + basketGuid + "/customfields", ApiScope.ORDERING))
      headers(BooleanArgDispatcher(includeSessionCookie, 24))
      contentType(ContentType.Application.Json)
      setBody(request)
    }.body()
  }

  suspend fun updateDeliveryAddress(
    basketGuid: String,
    deliveryAddressDto: DeliveryAddressDto?,
    includeSessionCookie: Boolean
  ): Result<CartDto> = runCatching {
    client.put {
      method = HttpMethod.Put
      url(ApiEndpoints.buildUrl("baskets/" + basketGuid + "/deliveryaddress", ApiScope.ORDERING))
      headers(BooleanArgDispatcher(includeSessionCookie, 9))
      contentType(ContentType.Application.Json)
      setBody(deliveryAddressDto)
    }.body()
  }

  /**
   * Both address updates send a DeliveryAddressDto, and only the path segment tells a dispatch
   * address from a delivery address.
   */
  suspend fun updateDispatchAddress(
    basketGuid: String,
    dispatchAddressDto: DeliveryAddressDto?,
    includeSessionCookie: Boolean
  ): Result<CartDto> = runCatching {
    client.put {
      method = HttpMethod.Put
      url(ApiEndpoints.buildUrl("baskets/" + basketGuid + "/dispatchaddress", ApiScope.ORDERING))
      headers(BooleanArgDispatcher(includeSessionCookie, 15))
      contentType(ContentType.Application.Json)
      setBody(dispatchAddressDto)
    }.body()
  }

  /**
   * This takes basketId instead of basketGuid but builds the same baskets/ path.
   */
  suspend fun updateDeliveryMode(
    basketId: String,
    request: SetHandoffMethodRequestDto?,
    includeSessionCookie: Boolean
  ): Result<CartDto> = runCatching {
    client.put {
      method = HttpMethod.Put
      url(ApiEndpoints.buildUrl("baskets/" + basketId + "/deliverymode", ApiScope.ORDERING))
      headers(HeadersBlock(includeSessionCookie, 1))
      contentType(ContentType.Application.Json)
      setBody(request)
    }.body()
  }
}
