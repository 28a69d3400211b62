/*
 * Sends basket, product, reward, billing and submission requests to the ordering API through one
 * Ktor HttpClient that is built on first use from the injected engine and logger. Each method
 * builds its URL through ApiEndpoints, usually buildUrl with an ApiScope. It then lets
 * HeaderWriter or HeadersConfigurer fill headers from a Boolean flag, adds query parameters or a
 * JSON body, and parses the reply into the type its signature declares. Calls wrapped in
 * runCatching turn exceptions from the request or from parsing into a failed Result, while the
 * cart-returning calls near the end let those exceptions reach the caller. The lazily built client
 * is the only shared state, and no method relies on another having run first.
 */
package app.basket.api

import cart.VerifyPinResponseDto
import cart.SetTipAmountDto
import app.billing.dto.BillingBalanceDto
import app.billing.dto.DeliveryAddressDto
import app.network.ApiEndpoints
import app.network.ApiScope
import app.rewards.RewardValidationRequestDto
import cart.AddChainwideProductRequestDto
import cart.AddFavoritesRequestDto
import cart.AddMembershipRequestDto
import cart.AddProductBatchRequestDto
import cart.AddProductRequestDto
import cart.AddRecentOrderToBasketDto
import cart.AddUpsellsRequestDto
import cart.ApplyCompensationRequestDto
import cart.ApplyCouponRequestDto
import cart.ApplyRewardsRequestDto
import cart.BillingSchemeDto
import cart.BillingSchemesDto
import cart.CCSFTokenDto
import cart.CCSFTokenRequestDto
import cart.CartDto
import cart.ChainwideProductBatchRequestDto
import cart.CreateCartRequestDto
import cart.CreateFaveOrderCartRequestDto
import cart.CreatePreviousOrderCartRequestDto
import cart.GiftCardBalanceRequestDto
import cart.LoyaltyRewardsDto
import cart.LoyaltySchemesDto
import cart.ProductBatchRequestDto
import cart.ProductBatchResponseDto
import cart.RemoveCouponRequestDto
import cart.SetCustomFieldRequestDto
import cart.SetHandoffMethodRequestDto
import cart.SetOnPremiseDetailsRequestDto
import cart.SubmitMultiplePaymentsRequestDto
import cart.SubmitSinglePaymentRequestDto
import cart.TimeWantedRequestDto
import cart.TransferCartRequestDto
import cart.TransferCartResponseDto
import cart.UpdateDonationRequestDto
import cart.UpsellsResponseDto
import cart.ValidateCartResponseDto
import cart.VerifyPinRequestDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import order.dto.OrderSummaryDto
import org.koin.core.component.KoinComponent
import app.rewards.RewardValidationDto

// The basket calls of the ordering API (baskets, their products, rewards, payments and
// submission), over one lazily created client. Each call wraps its outcome in a Result,
// except the promotion, coupon, reward-by-reference and basket-creation calls, which return the cart.
class BasketApiClient(
    private val logger: Logger,
    private var engine: HttpClientEngine,
) : CartService, KoinComponent {

    /**
     * The client is built once, on the first request from any method, and SYNCHRONIZED means
     * concurrent first calls still create only one client. The engine is read only at that moment,
     * so assigning engine afterwards does not change the client already in use.
     */
    private val client: HttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HttpClient(engine) { apiClientSetup(logger) }
    }


    /**
     * A plain GET with no header writer and no query parameters. body() takes its target type,
     * CartDto, from the declared return type through runCatching, so changing the return type
     * changes what the JSON is parsed into. For example, a basketGuid of "abc" gives the path
     * "baskets/abc" under ApiScope.ORDERING.
     */
    override suspend fun getCart(basketGuid: String): Result<CartDto> {
        return runCatching {
            client.get {
                url(ApiEndpoints.buildUrl("baskets/$basketGuid", ApiScope.ORDERING))
            }.body()
        }
    }

    /**
     * Posts to the fixed createBasketFromOrderUrl, so no basket id appears in the URL, and the
     * reply is parsed as the resulting cart.
     */
    override suspend fun addPreviousOrderToCart(
        authToken: String,
        isLoggedIn: Boolean,
        cartRequest: CreatePreviousOrderCartRequestDto?,
    ): Result<CartDto> {
        return runCatching {
            client.post {
                url(ApiEndpoints.createBasketFromOrderUrl)

                headers { HeaderWriter.writeHeaders(this, isLoggedIn) }
                // The token goes in the query string as authtoken, separate from whatever
                // HeaderWriter writes for isLoggedIn.
                parameter("authtoken", authToken)

                contentType(ContentType.Application.Json)
                setBody(
                    cartRequest
                )
            }.body()
        }
    }


    /**
     * Reads with a bare GET. getDispatchAddress below differs only in the "dispatchaddress" path
     * segment and parses into the same DeliveryAddressDto.
     */
    override suspend fun getDeliveryAddress(basketGuid: String): Result<DeliveryAddressDto> {
        return runCatching {
            client.get {
                url(
                    ApiEndpoints.buildUrl(
                        "baskets/$basketGuid/deliveryaddress",
                        ApiScope.ORDERING
                    )
                )
            }.body()
        }
    }

    override suspend fun getDispatchAddress(basketGuid: String): Result<DeliveryAddressDto> {
        return runCatching {
            client.get {
                url(
                    ApiEndpoints.buildUrl(
                        "baskets/$basketGuid/dispatchaddress",
                        ApiScope.ORDERING
                    )
                )
            }.body()
        }
    }

    /**
     * Unlike the address reads, this GET passes isLoggedIn to HeaderWriter.
     */
    override suspend fun getBillingSchemes(basketGuid: String, isLoggedIn: Boolean): Result<BillingSchemesDto> {
        return runCatching {
            client.get {
                url(ApiEndpoints.buildUrl("baskets/$basketGuid/billingschemes", ApiScope.ORDERING))
                headers { HeaderWriter.writeHeaders(this, isLoggedIn) }
            }.body()
        }
    }

    /**
     * A POST whose body carries the GiftCardBalanceRequestDto. billingSchemeId is a ULong, so it
     * always renders as an unsigned decimal: 5u gives ".../billingschemes/5/retrievebalance".
     */
    override suspend fun getBillingBalance(
        basketGuid: String,
        billingSchemeId: ULong,
        cartRequest: GiftCardBalanceRequestDto?,
        isLoggedIn: Boolean,
    ): Result<BillingBalanceDto> =
        runCatching {
            client.post {
                url(
                    ApiEndpoints.buildUrl(
                        "baskets/$basketGuid/billingschemes/${billingSchemeId}/retrievebalance",
                        ApiScope.ORDERING,
                    )
                )

                headers { HeaderWriter.writeHeaders(this, isLoggedIn) }

                contentType(ContentType.Application.Json)
                setBody(cartRequest)
            }.body()
        }

    /**
     * This is the only DELETE here that sends a JSON body, the RemoveCouponRequestDto. applyCoupon
     * PUTs to the same "coupon" path.
     */
    override suspend fun deleteCoupon(basketGuid: String, requestDto: RemoveCouponRequestDto?, runWABeforeExecute: Boolean): Result<CartDto> = runCatching {
        client.delete(ApiEndpoints.buildUrl("baskets/$basketGuid/coupon", ApiScope.ORDERING)) {
            // The default headers are written only when runWABeforeExecute is true.
            headers { HeaderWriter.writeHeaders(this, runWABeforeExecute) }
            contentType(ContentType.Application.Json)
            setBody(requestDto)
        }.body<CartDto>()
    }
    /**
     * Each deletion from here on parses its reply into CartDto and hands its flag to HeaderWriter,
     * as deleteCoupon does.
     */
    override suspend fun deleteCustomField(basketGuid: String, customFieldId: Long, runWABeforeExecute: Boolean): Result<CartDto> = runCatching {
        // The Long id is converted with toULong before it enters the path, so 7 gives
        // "customfields/7", and a negative id appears as its two's-complement unsigned value, for
        // example -1 as 18446744073709551615.
        client.delete(ApiEndpoints.buildUrl("baskets/$basketGuid/customfields/${customFieldId.toULong()}", ApiScope.ORDERING)) {
            headers { HeaderWriter.writeHeaders(this, runWABeforeExecute) }
        }.body<CartDto>()
    }
    override suspend fun deleteBasketProduct(basketGuid: String, basketProductId: Long, runWABeforeExecute: Boolean): Result<CartDto> = runCatching {
        // Uses the same toULong conversion as the custom-field deletion, applied to one basket
        // line.
        client.delete(ApiEndpoints.buildUrl("baskets/$basketGuid/products/${basketProductId.toULong()}", ApiScope.ORDERING)) {
            headers { HeaderWriter.writeHeaders(this, runWABeforeExecute) }
        }.body<CartDto>()
    }

    override suspend fun deleteLoyaltyReward(basketGuid: String, rewardId: Long, runWABeforeExecute: Boolean): Result<CartDto> = runCatching {
        // Targets one applied reward by its converted id. updateLoyaltyRewardsByRef, by contrast,
        // writes rewards by reference with PUT.
        client.delete(ApiEndpoints.buildUrl("baskets/$basketGuid/loyaltyrewards/${rewardId.toULong()}", ApiScope.ORDERING)) {
            headers { HeaderWriter.writeHeaders(this, runWABeforeExecute) }
        }.body<CartDto>()
    }

    override suspend fun deleteTimeWanted(basketGuid: String, runWABeforeExecute: Boolean): Result<CartDto> = runCatching {
        // A DELETE on the same timewanted path that putTimeWanted writes with PUT.
        client.delete(ApiEndpoints.buildUrl("baskets/$basketGuid/timewanted", ApiScope.ORDERING)) {
            headers { HeaderWriter.writeHeaders(this, runWABeforeExecute) }
        }.body<CartDto>()
    }

  /**
   * Returns a CCSFTokenDto rather than a cart. The path is built by string concatenation, which
   * gives the same text as the templates used elsewhere.
   */
  override suspend fun checkout(
    basketGuid: String,
    request: CCSFTokenRequestDto?,
    includeSessionCookie: Boolean
  ): Result<CCSFTokenDto> = runCatching {
    client.post {
      method = HttpMethod.Post
      url(ApiEndpoints.buildUrl("baskets/" + basketGuid + "/checkout", ApiScope.ORDERING))
      // headers receives a HeadersConfigurer built from includeSessionCookie and an integer, not a
      // lambda. Each of the five calls written in this style passes its own integer: 23, 24, 9, 15
      // and 1.
      headers(HeadersConfigurer(includeSessionCookie, 23))
      contentType(ContentType.Application.Json)
      setBody(request)
    }.body()
  }

  override suspend fun updateCustomFields(
    basketGuid: String,
    request: SetCustomFieldRequestDto?,
    includeSessionCookie: Boolean
  ): Result<CartDto> = runCatching {
    client.put {
      method = HttpMethod.Put
      url(ApiEndpoints.buildUrl("baskets/" + basketGuid + "/customfields", ApiScope.ORDERING))
      // Uses the same header construction as checkout with a different integer, and the reply is
      // parsed as the cart.
      headers(HeadersConfigurer(includeSessionCookie, 24))
      contentType(ContentType.Application.Json)
      setBody(request)
    }.body()
  }

  override suspend fun updateDeliveryAddress(
    basketGuid: String,
    deliveryAddressDto: DeliveryAddressDto?,
    includeSessionCookie: Boolean
  ): Result<CartDto> = runCatching {
    client.put {
      method = HttpMethod.Put
      url(ApiEndpoints.buildUrl("baskets/" + basketGuid + "/deliveryaddress", ApiScope.ORDERING))
      // The address PUTs here and below send a nullable DeliveryAddressDto as the body and return
      // the whole cart, not the address.
      headers(HeadersConfigurer(includeSessionCookie, 9))
      contentType(ContentType.Application.Json)
      setBody(deliveryAddressDto)
    }.body()
  }

  override suspend fun updateDispatchAddress(
    basketGuid: String,
    dispatchAddressDto: DeliveryAddressDto?,
    includeSessionCookie: Boolean
  ): Result<CartDto> = runCatching {
    client.put {
      method = HttpMethod.Put
      url(ApiEndpoints.buildUrl("baskets/" + basketGuid + "/dispatchaddress", ApiScope.ORDERING))
      headers(HeadersConfigurer(includeSessionCookie, 15))
      contentType(ContentType.Application.Json)
      setBody(dispatchAddressDto)
    }.body()
  }

  /**
   * The id parameter is named basketId here, but it fills the same path slot as basketGuid
   * elsewhere.
   */
  override suspend fun updateDeliveryMode(
    basketId: String,
    request: SetHandoffMethodRequestDto?,
    includeSessionCookie: Boolean
  ): Result<CartDto> = runCatching {
    client.put {
      method = HttpMethod.Put
      url(ApiEndpoints.buildUrl("baskets/" + basketId + "/deliverymode", ApiScope.ORDERING))
      headers(HeadersConfigurer(includeSessionCookie, 1))
      contentType(ContentType.Application.Json)
      setBody(request)
    }.body()
  }

    /**
     * forDelivery goes to HeaderWriter in the Boolean slot that other calls fill with isLoggedIn,
     * runWABeforeExecute or isAuthenticated, and nothing else in the method reads it.
     */
    override suspend fun putOnPremiseDetails(
        basketGuid: String,
        onPremiseDetails: SetOnPremiseDetailsRequestDto?,
        forDelivery: Boolean
    ): Result<CartDto> {
        return runCatching {
            client.put(ApiEndpoints.buildUrl("baskets/$basketGuid/onpremisedetails", ApiScope.ORDERING)) {
                headers { HeaderWriter.writeHeaders(this, forDelivery) }
                contentType(ContentType.Application.Json)
                setBody(onPremiseDetails)
            }.body()
        }
    }

    override suspend fun putTimeWanted(basketGuid: String, timeWantedRequest: TimeWantedRequestDto?, forDelivery: Boolean): Result<CartDto> {
        return runCatching {
            client.put(ApiEndpoints.buildUrl("baskets/$basketGuid/timewanted", ApiScope.ORDERING)) {
                headers { HeaderWriter.writeHeaders(this, forDelivery) }
                contentType(ContentType.Application.Json)
                setBody(timeWantedRequest)
            }.body()
        }
    }

    /**
     * Follows the same shape as putTimeWanted: a nullable DTO body, forDelivery used only for
     * headers, and the cart as the reply.
     */
    override suspend fun putTip(basketGuid: String, tipAmount: SetTipAmountDto?, forDelivery: Boolean): Result<CartDto> {
        return runCatching {
            client.put(ApiEndpoints.buildUrl("baskets/$basketGuid/tip", ApiScope.ORDERING)) {
                headers { HeaderWriter.writeHeaders(this, forDelivery) }
                contentType(ContentType.Application.Json)
                setBody(tipAmount)
            }.body()
        }
    }

    /**
     * Submission builds its URL with ApiScope.ORDERING_V1_1, while every other buildUrl call here
     * uses ApiScope.ORDERING. The reply is parsed into OrderSummaryDto instead of a cart.
     */
    override suspend fun submitBasket(basketGuid: String, submitBasketRequest: SubmitSinglePaymentRequestDto?, forDelivery: Boolean): Result<OrderSummaryDto> {
        return runCatching {
            client.post(ApiEndpoints.buildUrl("baskets/$basketGuid/submit", ApiScope.ORDERING_V1_1)) {
                headers { HeaderWriter.writeHeaders(this, forDelivery) }
                contentType(ContentType.Application.Json)
                setBody(submitBasketRequest)
            }.body()
        }
    }

    /**
     * Uses the same scope and reply type as submitBasket. Only the "submit/multiplepayments" path
     * and the request type differ.
     */
    override suspend fun submitMultiplePayments(basketGuid: String, request: SubmitMultiplePaymentsRequestDto?, forDelivery: Boolean): Result<OrderSummaryDto> {
        return runCatching {
            client.post(ApiEndpoints.buildUrl("baskets/$basketGuid/submit/multiplepayments", ApiScope.ORDERING_V1_1)) {
                headers { HeaderWriter.writeHeaders(this, forDelivery) }
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body()
        }
    }

    /**
     * The request is non-nullable here, as in the donation and product updates below, so callers
     * must always supply a body.
     */
    override suspend fun transferCart(
        basketGuid: String,
        request: TransferCartRequestDto,
        isAuthenticated: Boolean
    ): Result<TransferCartResponseDto> = runCatching {
        client.post(ApiEndpoints.buildUrl("baskets/$basketGuid/transfer", ApiScope.ORDERING)) {
            headers { HeaderWriter.writeHeaders(this, isAuthenticated) }
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    override suspend fun updateDonations(
        basketGuid: String,
        request: UpdateDonationRequestDto,
        isAuthenticated: Boolean
    ): Result<CartDto> = runCatching {
        client.put(ApiEndpoints.buildUrl("baskets/$basketGuid/donations", ApiScope.ORDERING)) {
            headers { HeaderWriter.writeHeaders(this, isAuthenticated) }
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    /**
     * PUTs an AddProductRequestDto to one basket line. productId is already a ULong, so 12u gives
     * "products/12".
     */
    override suspend fun updateBasketProduct(
        basketGuid: String,
        productId: ULong,
        request: AddProductRequestDto,
        isAuthenticated: Boolean
    ): Result<CartDto> = runCatching {
        client.put(ApiEndpoints.buildUrl("baskets/$basketGuid/products/$productId", ApiScope.ORDERING)) {
            headers { HeaderWriter.writeHeaders(this, isAuthenticated) }
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    /**
     * A PUT on products/batch, while addProductsBatch POSTs to the same path, so the verb is what
     * tells the two apart.
     */
    override suspend fun updateProducts(
        basketGuid: String,
        request: ProductBatchRequestDto,
        isAuthenticated: Boolean
    ): Result<ProductBatchResponseDto> = runCatching {
        client.put(ApiEndpoints.buildUrl("baskets/$basketGuid/products/batch", ApiScope.ORDERING)) {
            headers { HeaderWriter.writeHeaders(this, isAuthenticated) }
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    /**
     * ignoreRewardsToApplyValidation has three states: null leaves the query string alone, and
     * true or false is appended as text.
     */
    override suspend fun validateCart(
        basketGuid: String,
        ignoreRewardsToApplyValidation: Boolean?,
        isAuthenticated: Boolean
    ): Result<ValidateCartResponseDto> = runCatching {
        client.post(ApiEndpoints.buildUrl("baskets/$basketGuid/validate", ApiScope.ORDERING)) {
            headers { HeaderWriter.writeHeaders(this, isAuthenticated) }
            // The parameter is added inside url { } so it lands in the query of the URL set above.
            // For example, false yields "?ignoreRewardsToApplyValidation=false".
            ignoreRewardsToApplyValidation?.let { ignore ->
                url { parameters.append("ignoreRewardsToApplyValidation", ignore.toString()) }
            }
            contentType(ContentType.Application.Json)
            // The POST carries an empty string as its body, so the only inputs are the path, the
            // optional parameter and the headers.
            setBody("")
        }.body()
    }

    /**
     * Not basket-scoped: the path is "rewards/validate", and basketId travels inside the request
     * DTO along with getPointsBalance.
     */
    override suspend fun validateReward(
        basketId: String,
        promoCode: String?,
        getPointsBalance: Boolean,
        setdefaults: Boolean
    ): Result<RewardValidationDto> = runCatching {
        // The response is held in a local and parsed in a second step with the type written out.
        // The three methods below use the same two-step form.
        val response = client.post(ApiEndpoints.buildUrl("rewards/validate", ApiScope.ORDERING)) {
            headers { HeaderWriter.writeHeaders(this, setdefaults) }
            contentType(ContentType.Application.Json)
            // promoCode may be null; the request DTO takes a string, so no code is sent as "".
            setBody(RewardValidationRequestDto(basketId, getPointsBalance, promoCode.orEmpty()))
        }
        response.body<RewardValidationDto>()
    }

    /**
     * Posts to "billingschemes/{id}/binvalidation" outside any basket path. billingSchemeId is a
     * Long interpolated directly, so, unlike the id-based deletions, a negative value would appear
     * with its minus sign.
     */
    override suspend fun verifyBillingPin(
        billingSchemeId: Long,
        request: VerifyPinRequestDto,
        setdefaults: Boolean
    ): Result<VerifyPinResponseDto> = runCatching {
        val response = client.post(
            ApiEndpoints.buildUrl("billingschemes/${billingSchemeId}/binvalidation", ApiScope.ORDERING)
        ) {
            headers { HeaderWriter.writeHeaders(this, setdefaults) }
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        response.body<VerifyPinResponseDto>()
    }

    /**
     * POSTs an AddChainwideProductRequestDto to "products/bychainid" and parses the reply as a
     * cart. The batch form below returns a ProductBatchResponseDto instead.
     */
    override suspend fun updateBasketProducts(
        basketGuid: String,
        request: AddChainwideProductRequestDto,
        setdefaults: Boolean
    ): Result<CartDto> = runCatching {
        val response = client.post(
            ApiEndpoints.buildUrl("baskets/${basketGuid}/products/bychainid", ApiScope.ORDERING)
        ) {
            headers { HeaderWriter.writeHeaders(this, setdefaults) }
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        response.body<CartDto>()
    }

    override suspend fun updateBasketProductsBatch(
        basketGuid: String,
        request: ChainwideProductBatchRequestDto,
        setdefaults: Boolean
    ): Result<ProductBatchResponseDto> = runCatching {
        val response = client.post(
            ApiEndpoints.buildUrl("baskets/${basketGuid}/products/batch/bychainid", ApiScope.ORDERING)
        ) {
            headers { HeaderWriter.writeHeaders(this, setdefaults) }
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        response.body<ProductBatchResponseDto>()
    }

    /**
     * The request is a POST with an AddFavoritesRequestDto body and no HeaderWriter call.
     */
    override suspend fun getFavoriteBasketProducts(
        basketGuid: String,
        authToken: String,
        request: AddFavoritesRequestDto
    ): Result<ProductBatchResponseDto> = runCatching {
        val response = client.post(
            ApiEndpoints.buildUrl("baskets/${basketGuid}/products/byfave", ApiScope.ORDERING)
        ) {
            // The authtoken query parameter is the only credential-like value this request
            // carries.
            parameter("authtoken", authToken)
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        response.body<ProductBatchResponseDto>()
    }

    /**
     * POSTs a membership body to the same loyaltyschemes path that getLoyaltySchemes reads with
     * GET. Its Boolean is named authToken but only feeds HeaderWriter. Reading the body through
     * .call gives the same parsed result as calling body() on the response.
     */
    override suspend fun fetchLoyaltySchemes(
        basketGuid: String,
        body: AddMembershipRequestDto?,
        authToken: Boolean,
    ): Result<LoyaltySchemesDto> = runCatching {
        // Kept in a local so that url(url) inside the builder passes this string. Within the
        // lambda, the local name takes precedence over the builder's own url property.
        val url = ApiEndpoints.buildUrl(
            "baskets/$basketGuid/loyaltyschemes",
            ApiScope.ORDERING
        )
        client.post {
            method = HttpMethod.Post
            url(url)
            headers { HeaderWriter.writeHeaders(this, authToken) }
            contentType(ContentType.Application.Json)
            setBody(body)
        }.call.body()
    }

    /**
     * Has the same request shape as fetchLoyaltySchemes, posting one AddProductRequestDto to
     * "products" and parsing the reply as a cart.
     */
    override suspend fun addProducts(
        basketGuid: String,
        body: AddProductRequestDto?,
        authToken: Boolean,
    ): Result<CartDto> = runCatching {
        val url = ApiEndpoints.buildUrl(
            "baskets/$basketGuid/products",
            ApiScope.ORDERING
        )
        client.post {
            method = HttpMethod.Post
            url(url)
            headers { HeaderWriter.writeHeaders(this, authToken) }
            contentType(ContentType.Application.Json)
            setBody(body)
        }.call.body()
    }

    /**
     * The POST counterpart of updateProducts on the same "products/batch" path, with the same
     * ProductBatchResponseDto reply.
     */
    override suspend fun addProductsBatch(
        basketGuid: String,
        body: AddProductBatchRequestDto?,
        authToken: Boolean,
    ): Result<ProductBatchResponseDto> = runCatching {
        val url = ApiEndpoints.buildUrl(
            "baskets/$basketGuid/products/batch",
            ApiScope.ORDERING
        )
        client.post {
            method = HttpMethod.Post
            url(url)
            headers { HeaderWriter.writeHeaders(this, authToken) }
            contentType(ContentType.Application.Json)
            setBody(body)
        }.call.body()
    }

    /**
     * Unlike the other calls, authToken here is a String sent as the authtoken query parameter,
     * and the Boolean given to the header writer is tenantHeader; it also comes before body in
     * the argument order.
     */
    override suspend fun createRecentOrderBasket(
        basketGuid: String,
        authToken: String,
        body: AddRecentOrderToBasketDto?,
        tenantHeader: Boolean,
    ): Result<ProductBatchResponseDto> = runCatching {
        val url = ApiEndpoints.buildUrl(
            "baskets/$basketGuid/createrecentorderbasket",
            ApiScope.ORDERING
        )
        client.post {
            method = HttpMethod.Post
            url(url)
            headers { HeaderWriter.writeHeaders(this, tenantHeader) }
            // The string token goes into the query string after the headers are written, as in
            // addPreviousOrderToCart and mergeBasket.
            parameter("authtoken", authToken)
            contentType(ContentType.Application.Json)
            setBody(body)
        }.call.body()
    }

    /**
     * Posts to the singular "upsell" path, while getUpsells reads the plural "upsells".
     */
    override suspend fun applyUpsell(
        basketGuid: String,
        body: AddUpsellsRequestDto?,
        authToken: Boolean,
    ): Result<CartDto> = runCatching {
        val url = ApiEndpoints.buildUrl(
            "baskets/$basketGuid/upsell",
            ApiScope.ORDERING
        )
        client.post {
            method = HttpMethod.Post
            url(url)
            headers { HeaderWriter.writeHeaders(this, authToken) }
            contentType(ContentType.Application.Json)
            setBody(body)
        }.call.body()
    }

    // PROMOTIONS
    override suspend fun updatePromotions(basketGuid: String, request: ApplyCompensationRequestDto?, enabled: Boolean): CartDto {
        // No runCatching wraps this call or the four below, so any exception from the request or
        // from parsing reaches the caller instead of becoming a failed Result.
        val url = ApiEndpoints.buildUrl("baskets/$basketGuid/promotions", ApiScope.ORDERING)
        return client.put(urlString = url) {
            headers { HeaderWriter.writeHeaders(this, enabled) }
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    // PROMO CODE
    override suspend fun applyCoupon(basketGuid: String, request: ApplyCouponRequestDto?, enabled: Boolean): CartDto {
        // Writes to the "coupon" path that deleteCoupon removes with DELETE.
        val url = ApiEndpoints.buildUrl("baskets/$basketGuid/coupon", ApiScope.ORDERING)
        return client.put(urlString = url) {
            headers { HeaderWriter.writeHeaders(this, enabled) }
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    // LOYALTY REWARDS (by reference)
    override suspend fun updateLoyaltyRewardsByRef(basketGuid: String, request: ApplyRewardsRequestDto?, enabled: Boolean): CartDto {
        // A PUT to "loyaltyrewards/byref", while deleteLoyaltyReward removes a single reward by
        // numeric id.
        val url = ApiEndpoints.buildUrl("baskets/$basketGuid/loyaltyrewards/byref", ApiScope.ORDERING)
        return client.put(urlString = url) {
            headers { HeaderWriter.writeHeaders(this, enabled) }
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    // CREATE BASKET
    override suspend fun createBasket(enabled: Boolean, request: CreateCartRequestDto?): CartDto {
        // A fixed endpoint with no basket id. The flag comes before the request in the argument
        // order, unlike the basket-scoped calls.
        val url = ApiEndpoints.createBasketUrl
        return client.post(urlString = url) {
            headers { HeaderWriter.writeHeaders(this, enabled) }
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    // CREATE BASKET FROM FAVORITE
    override suspend fun mergeBasket(authToken: String, enabled: Boolean, request: CreateFaveOrderCartRequestDto?): CartDto {
        // Like addPreviousOrderToCart, it combines the header flag with an authtoken query
        // parameter on a fixed endpoint, but it returns the cart directly rather than a Result.
        val url = ApiEndpoints.createBasketFromFavoriteUrl
        return client.post(urlString = url) {
            headers { HeaderWriter.writeHeaders(this, enabled) }
            parameter("authtoken", authToken)
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    
    // ==================== Loyalty Rewards ====================
    
    override suspend fun getLoyaltyRewards(
        basketId: String,
        membershipId: Long, 
        refreshCacheDetails: Boolean
    ): Result<LoyaltyRewardsDto> = runCatching {
        // This GET and the others below send no HeaderWriter headers, so their only header is the
        // optional Cache-Control.
        val url = ApiEndpoints.buildUrl("baskets/$basketId/loyaltyrewards", ApiScope.ORDERING)
        client.get {
            url(url)
            headers {
                // When refreshCacheDetails is true, Cache-Control: no-cache is appended. When it
                // is false, the headers block adds nothing.
                if (refreshCacheDetails) append(HttpHeaders.CacheControl, "no-cache")
            }
            url {
                // Only positive ids are sent, so 0 or a negative id omits the filter, while 42
                // gives "?membershipid=42".
                if (membershipId > 0) {
                    parameters.append("membershipid", membershipId.toString())
                }
            }
        }.body()
    }
    
    override suspend fun getLoyaltySchemes(
        basketId: String,
        loyaltyType: String?,
        loyaltyActive: Boolean?,
        includeSchemeObjects: Boolean?,
        refreshCacheDetails: Boolean
    ): Result<LoyaltySchemesDto> = runCatching {
        val url = ApiEndpoints.buildUrl("baskets/$basketId/loyaltyschemes", ApiScope.ORDERING)
        client.get {
            url(url)
            headers {
                if (refreshCacheDetails) append(HttpHeaders.CacheControl, "no-cache")
            }
            url {
                // isNullOrEmpty also smart-casts loyaltyType to a non-null String for append. Null
                // and an empty string both omit the parameter.
                if (!loyaltyType.isNullOrEmpty()) {
                    parameters.append("loyaltytype", loyaltyType)
                }
                // Each nullable Boolean is sent only when set, as "true" or "false". For example,
                // loyaltyActive = false with includeSchemeObjects = null yields just
                // "loyaltyactive=false".
                if (loyaltyActive != null) {
                    parameters.append("loyaltyactive", loyaltyActive.toString())
                }
                if (includeSchemeObjects != null) {
                    parameters.append("includeschemeobjects", includeSchemeObjects.toString())
                }
            }
        }.body()
    }
    
    // ==================== Billing Schemes ====================
    
    override suspend fun getBillingScheme(
        basketId: String,
        billingSchemeId: ULong,
        refreshCacheDetails: Boolean
    ): Result<BillingSchemeDto> = runCatching {
        // billingSchemeId is a ULong in the path, as in getBillingBalance, so it always renders
        // without a sign.
        val url = ApiEndpoints.buildUrl("baskets/$basketId/billingschemes/$billingSchemeId", ApiScope.ORDERING)
        client.get {
            url(url)
            headers {
                if (refreshCacheDetails) append(HttpHeaders.CacheControl, "no-cache")
            }
        }.body()
    }
    
    // ==================== Qualifying Loyalty Rewards ====================
    
    override suspend fun getQualifyingLoyaltyRewards(
        basketId: String,
        generationContext: String,
        membershipId: Long,
        refreshCacheDetails: Boolean
    ): Result<LoyaltyRewardsDto> = runCatching {
        val url = ApiEndpoints.buildUrl("baskets/$basketId/loyaltyrewards/qualifying", ApiScope.ORDERING)
        client.get {
            url(url)
            headers {
                if (refreshCacheDetails) append(HttpHeaders.CacheControl, "no-cache")
            }
            url {
                // An empty generationContext omits its parameter, and membershipId follows the
                // same positive-only rule as getLoyaltyRewards. So "menu" with id 0 gives only
                // "generationcontext=menu".
                if (generationContext.isNotEmpty()) {
                    parameters.append("generationcontext", generationContext)
                }
                if (membershipId > 0) {
                    parameters.append("membershipid", membershipId.toString())
                }
            }
        }.body()
    }
    
    // ==================== Upsells ====================
    
    override suspend fun getUpsells(
        basketId: String,
        refreshCacheDetails: Boolean
    ): Result<UpsellsResponseDto> = runCatching {
        // A GET with no body or query parameters, where only the cache header varies.
        val url = ApiEndpoints.buildUrl("baskets/$basketId/upsells", ApiScope.ORDERING)
        client.get {
            url(url)
            headers {
                if (refreshCacheDetails) append(HttpHeaders.CacheControl, "no-cache")
            }
        }.body()
    }
    
    // ==================== Deletions ====================
    
    override suspend fun deletePromotionsByType(
        basketId: String,
        promotionType: String,
        refreshCacheDetails: Boolean
    ): Result<CartDto> = runCatching {
        // promotionType is placed into the path as given. refreshCacheDetails adds the same
        // no-cache header here, even though this request is a DELETE.
        val url = ApiEndpoints.buildUrl("baskets/$basketId/promotions/bytype/$promotionType", ApiScope.ORDERING)
        client.delete {
            method = HttpMethod.Delete
            url(url)
            headers {
                if (refreshCacheDetails) append(HttpHeaders.CacheControl, "no-cache")
            }
        }.body()
    }
}
