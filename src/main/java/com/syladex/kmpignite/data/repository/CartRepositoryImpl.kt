/*
 * Implements the cart API on top of an injected cart service. It turns app-level cart, product,
 * payment and address models into request DTOs, and maps responses back into Cart2, Order2,
 * loyalty and validation models. A typical method may fetch a token from the storage API, build a
 * request with a private builder, call the service with the basket id and the isCatering flag, and
 * map the Result only on success. Some methods cast the service to BasketApiClient and others call
 * CartService directly. Some wrap the call in runCatching, so thrown exceptions come back as
 * failed Results. The only state reached besides the two injected dependencies is the
 * recent-orders cache entry, which successful submits clear.
 */
package com.syladex.kmpignite.data.repository

import app.service.api.CartApi
import app.service.api.StorageApi
import app.billing.DeliveryAddress
import cart.AddChainwideProductRequestDto
import cart.AddFavoritesRequestDto
import cart.AddProductBatchRequestDto
import cart.AddProductRequestDto
import cart.BatchProductUpdateDto
import cart.ChainwideProductBatchRequestDto
import cart.ProductBatchRequestDto
import cart.SubmitMultiplePaymentsBillingAccountDto
import cart.SubmitMultiplePaymentsRequestDto
import cart.SubmitSinglePaymentRequestDto
import cart.TimeWantedRequestDto
import app.checkout2.CartChoice
import app.checkout2.CartChoiceCustomField
import app.checkout2.CartProduct
import app.checkout2.SubmitMultiplePaymentsRequest
import app.checkout2.SubmitSinglePaymentRequest
import app.billing.dto.DeliveryAddressDto
import app.entity.Favorite
import app.basket.api.CartService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.basket.api.BasketApiClient
import cart.AddMembershipRequestDto
import cart.AddRecentOrderToBasketDto
import cart.AddUpsellPostItemDto
import cart.AddUpsellsRequestDto
import cart.ApplyCompensationRequestDto
import cart.ApplyCouponRequestDto
import cart.CartDto
import app.checkout2.LoyaltyScheme
import app.checkout2.UpsellItem
import cart.ApplyRewardsRequestDto
import cart.BillingSchemeDto
import cart.BillingSchemesDto
import cart.CreateCartRequestDto
import cart.CreateFaveOrderCartRequestDto
import cart.CreatePreviousOrderCartRequestDto
import app.checkout2.LoyaltyReward
import cart.GiftCardBalanceRequestDto
import cart.RemoveCouponRequestDto
import app.checkout2.CcsfToken
import cart.CCSFTokenRequestDto
import cart.SetCustomFieldRequestDto
import cart.SetHandoffMethodRequestDto
import cart.SetOnPremiseDetailsRequestDto
import cart.SetTipAmountDto
import app.checkout2.DeliveryMode
import cart.TransferCartRequestDto
import cart.UpdateDonationRequestDto
import app.checkout2.TransferCartResult
import app.order.Order2
import cart.VerifyPinRequestDto
import app.checkout2.CartDonation
import app.checkout2.CartFee
import app.checkout2.UpsellGroup
import app.checkout2.ValidateCart
import app.checkout2.VerifyPinResponse
import app.rewards.RewardType
import app.rewards.RewardValidationReason
import app.rewards.RewardValidationStatus
import app.sale.RewardRuleFeedback
import app.sale.RewardValidation
import app.sale.RuleEvaluationDetails
import app.sale.ValidationReason
import app.sale.ValidationSource
import app.sale.ValidationStatus
import app.sale.ValidationOutcome
import app.cache.CacheStore
import app.sale.RequiredItem
import app.billing.BillingBalance
import app.billing.dto.TaxResultDto
import app.checkout2.Cart2
import app.checkout2.BillingScheme
import app.rewards.RequiredItemDto
import app.rewards.RewardRuleCategory
import app.rewards.RewardRuleType
import cart.BillingFieldDataDto
import cart.ProductBatchResponseDto
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Holds no cart state of its own: every method takes the basket id explicitly, so one instance
 * serves any number of baskets.
 */
class CartRepositoryImpl : CartApi, KoinComponent {

    /**
     * Supplies two kinds of token: fetchOloToken, through getAuthTokenString, for most calls and
     * fetchToken for the CCSF token request. It is resolved through Koin on first access, and
     * SYNCHRONIZED makes concurrent first accesses share one resolution.
     */
    private val authTokenRepository: StorageApi by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Target of every network call. Several methods cast it to BasketApiClient, so those paths
     * work only when Koin binds that client type here.
     */
    private val cartService: CartService by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Only the favorite's id is sent; the service returns the products added.
     */
    suspend fun addFavoritesToBasket(
        basketId: String,
        fave: Favorite,
    ) = cartService.getFavoriteBasketProducts(
        basketId,
        getAuthTokenString(),
        AddFavoritesRequestDto(fave.id),
    )

    /**
     * Batch variant of the chainwide add. Choices are converted against an empty custom-field
     * list, and the service result is returned without mapping, unlike addChainwideProduct, which
     * maps to a cart.
     */
    suspend fun addChainwideProductBatch(
        basketId: String,
        products: List<CartProduct>,
        isCatering: Boolean,
    ) = cartService.updateBasketProductsBatch(
        basketId,
        buildChainwideProductBatchRequest(products, emptyList()),
        isCatering,
    )

    /**
     * Sends one product keyed by its chain product id and maps a successful response to a cart
     * with toCart.
     */
    suspend fun addChainwideProduct(
        basketId: String,
        product: CartProduct,
        isCatering: Boolean,
    ) = cartService.updateBasketProducts(
        basketId,
        buildChainwideProductRequest(product),
        isCatering,
    ).map { it.toCart() }

    /**
     * Shared body builder for chainwide batches: one DTO per product in input order, with each
     * choice converted against the given custom fields. A product without an id is sent with
     * chainProductId RestaurantId.ZERO instead of failing, and an empty list yields an empty
     * batch.
     */
    private fun buildChainwideProductBatchRequest(
        products: List<CartProduct>,
        customFields: List<CartChoiceCustomField>,
    ) = ChainwideProductBatchRequestDto(
        products.map { cartProduct ->
            AddChainwideProductRequestDto(
                quantity = cartProduct.quantity,
                specialInstructions = cartProduct.specialInstructions,
                recipient = cartProduct.recipient,
                customData = cartProduct.customData,
                choices = cartProduct.choices.map {
                    it.toChoiceDto(customFields)
                },
                chainProductId = cartProduct.id ?: RestaurantId.ZERO,
            )
        },
    )

    /**
     * Single-product counterpart of the batch builder. Choices use the no-argument toChoiceDto, so
     * no custom fields are attached, and a null id falls back to RestaurantId.ZERO.
     */
    private fun buildChainwideProductRequest(product: CartProduct): AddChainwideProductRequestDto {
        return AddChainwideProductRequestDto(
            quantity = product.quantity,
            specialInstructions = product.specialInstructions,
            recipient = product.recipient,
            customData = product.customData,
            choices = product.choices.map { it.toChoiceDto() },
            chainProductId = product.id ?: RestaurantId.ZERO,
        )
    }

    /**
     * Fetches the token anew on each call, so a token replaced in storage is used by the next
     * request. Callers differ on an empty token: the vendor overload of createCart, submit and
     * submitWithMultiplePayments turn it into null, while the rest send the empty string as it is.
     */
    private suspend fun getAuthTokenString(): String =
        authTokenRepository.fetchOloToken()

    /**
     * Copies a single payment field by field into the wire DTO. billingMethod and userType are
     * sent through their value. A null billingFields stays null rather than becoming an empty
     * list, and each field keeps its name and value.
     */
    private fun buildSinglePaymentRequest(
        payment: SubmitSinglePaymentRequest,
        authToken: String?,
    ): SubmitSinglePaymentRequestDto {
        return SubmitSinglePaymentRequestDto(
            authToken = authToken,
            billingMethod = payment.billingMethod.value,
            billingAccountId = payment.billingAccountId,
            billingSchemeId = payment.billingSchemeId,
            billingFields = payment.billingFields?.map {
                BillingFieldDataDto(
                    name = it.name,
                    value = it.value,
                )
            },
            userType = payment.userType.value,
            firstName = payment.firstName,
            lastName = payment.lastName,
            emailAddress = payment.emailAddress,
            contactNumber = payment.contactNumber,
            expiryYear = payment.expiryYear,
            expiryMonth = payment.expiryMonth,
            zip = payment.zip,
            saveOnFile = payment.saveOnFile,
            token = payment.token,
            cardType = payment.cardType,
            cardLastFour = payment.cardLastFour,
        )
    }

    /**
     * Contact details and user type are sent once for the whole request, while each billing
     * account carries its own amount, tip portion and card data. A missing billingMethod becomes
     * an empty string through orEmpty. Account order is kept, so amounts line up with the input
     * list.
     */
    private fun buildMultiplePaymentRequest(
        payments: SubmitMultiplePaymentsRequest,
        authToken: String?,
    ): SubmitMultiplePaymentsRequestDto {
        return SubmitMultiplePaymentsRequestDto(
            authToken = authToken,
            userType = payments.userType.value,
            firstName = payments.firstName,
            lastName = payments.lastName,
            emailAddress = payments.emailAddress,
            contactNumber = payments.contactNumber,
            billingAccounts = payments.billingAccounts.map {
                SubmitMultiplePaymentsBillingAccountDto(
                    billingMethod = it.billingMethod?.value.orEmpty(),
                    amount = it.amount,
                    tipPortion = it.tipPortion,
                    expiryYear = it.expiryYear,
                    expiryMonth = it.expiryMonth,
                    zip = it.zip,
                    saveOnFile = it.saveOnFile,
                    billingAccountId = it.billingAccountId,
                    billingSchemeId = it.billingSchemeId,
                    billingFields = it.billingFields?.map { field -> BillingFieldDataDto(field.name, field.value) },
                    token = it.token,
                    cardType = it.cardType,
                    cardLastFour = it.cardLastFour,
                )
            },
        )
    }

    /**
     * createNewAddress defaults to false. Example: an address with id 42 and createNewAddress true
     * is sent with its full fields and no id, while the same address with createNewAddress false
     * is sent as the id alone.
     */
    private fun buildDeliveryAddressRequest(
        address: DeliveryAddress,
        createNewAddress: Boolean = false,
    ): DeliveryAddressDto {
        return when {
            // The saved address is referenced by id only when the id is non-null, differs from
            // zero and no new address is requested. Otherwise the full
            // fields are sent without an id.
            address.id != null && address.id != RestaurantId.ZERO && !createNewAddress ->
                DeliveryAddressDto(id = address.id)

            else -> {
                DeliveryAddressDto(
                    building = address.building,
                    streetAddress = address.streetAddress,
                    city = address.city,
                    zipCode = address.zipCode,
                    phoneNumber = address.phoneNumber,
                    specialInstructions = address.specialInstructions,
                    isDefault = address.isDefault,
                )
            }
        }
    }

    /**
     * Update batch keyed by the product id. A product with no id is sent with RestaurantId.ZERO,
     * and the input order is kept.
     */
    private fun buildUpdateProductBatchRequest(
        products: List<CartProduct>,
    ): ProductBatchRequestDto {
        return ProductBatchRequestDto(
            products = products.map {
                BatchProductUpdateDto(
                    quantity = it.quantity,
                    specialInstructions = it.specialInstructions,
                    recipient = it.recipient,
                    customData = it.customData,
                    choices = it.choices.map {
                        // Here it is the choice, shadowing the product: each choice is converted
                        // with its own custom fields, and a null list is sent as empty.
                        it.toChoiceDto(it.customFields ?: emptyList())
                    },
                    productId = it.id ?: RestaurantId.ZERO,
                )
            },
        )
    }

    /**
     * All date and time parts are optional and are passed through as given; this builder does no
     * range checks on month, day, hour or minute.
     */
    private fun buildTimeWantedRequest(isManualFire: Boolean, year: Int?, month: Int?, day: Int?, hour: Int?, minute: Int?): TimeWantedRequestDto {
        return TimeWantedRequestDto(
            isManualFire = isManualFire,
            year = year,
            month = month,
            day = day,
            hour = hour,
            minute = minute,
        )
    }
    /**
     * The per-product source prefers the batch argument and falls back to the product's own before
     * filtering, while the batch-level source uses only the argument. Example: a null argument
     * with a product source of SMART-CROSS-SELL-PRODUCT keeps that value on the product, because
     * matching ignores case, and leaves the batch source null. A product is flagged as an upsell
     * if either it or the batch is.
     */
    private fun buildAddProductBatchRequest(
        products: List<CartProduct>,
        replaceBasketContents: Boolean,
        source: String? = null,
        isUpsell: Boolean,
    ): AddProductBatchRequestDto {
        // Only the cross-sell and for-you sources are passed on; any other source is dropped.
        return AddProductBatchRequestDto(
            products = products.map {
                // The choices travel twice: once joined into the options string and once as
                // choiceCustomFields DTOs.
                AddProductRequestDto(
                    productId = it.productId ?: RestaurantId.ZERO,
                    quantity = it.quantity,
                    options = buildAddProductOptionsString(it.choices),
                    specialInstructions = it.specialInstructions,
                    recipient = it.recipient,
                    customData = it.customData,
                    choiceCustomFields = it.choices.map { choice -> choice.toChoiceDto() },
                    source = (source ?: it.source).takeIf { currentSource ->
                        currentSource.equals("smart-cross-sell-product", ignoreCase = true) ||
                            currentSource.equals("user-for-you-product", ignoreCase = true) ||
                            currentSource.equals("static-cross-sell-product", ignoreCase = true)
                    },
                    isUpsell = it.isUpsell || isUpsell,
                )
            },
            replaceBasketContents = replaceBasketContents,
            source = source.takeIf { currentSource ->
                currentSource.equals("smart-cross-sell-product", ignoreCase = true) ||
                    currentSource.equals("user-for-you-product", ignoreCase = true) ||
                    currentSource.equals("static-cross-sell-product", ignoreCase = true)
            },
            isUpsell = isUpsell,
        )
    }

    /**
     * Used by addProduct and updateProduct. An explicit source wins over the product's own, and
     * either way only the three recommendation sources survive. A null source equals none of them
     * under the nullable equals, so it stays null.
     */
    private fun buildAddProductRequest(
        cartProduct: CartProduct,
        isUpsell: Boolean = false,
        source: String? = null,
    ): AddProductRequestDto {
        val sourceParam = source ?: cartProduct.source

        return AddProductRequestDto(
            productId = cartProduct.productId
                ?: RestaurantId.ZERO,
            quantity = cartProduct.quantity,
            options = buildAddProductOptionsString(cartProduct.choices),
            specialInstructions = cartProduct.specialInstructions,
            recipient = cartProduct.recipient,
            customData = cartProduct.customData,
            isUpsell = cartProduct.isUpsell || isUpsell,
            source = sourceParam.takeIf { currentSource ->
                currentSource.equals("smart-cross-sell-product", ignoreCase = true) ||
                    currentSource.equals("user-for-you-product", ignoreCase = true) ||
                    currentSource.equals("static-cross-sell-product", ignoreCase = true)
            },
        )
    }

    /**
     * Appends each option id in expanded form followed by a comma, so ids 12 and 34 give "12,34,"
     * with a trailing comma, and an empty choice list gives an empty string.
     */
    private fun buildAddProductOptionsString(choices: List<CartChoice>) =
        buildString { choices.forEach { choice -> append("${choice.optionId.toStringExpanded()},") } }

    /**
     * Every call casts cartService to BasketApiClient, so any other service type throws
     * ClassCastException instead of returning a failed Result.
     */
    suspend fun addMembership(
        basketId: String,
        scheme: LoyaltyScheme,
        checkBalance: Boolean,
        checkRewards: Boolean,
        isCatering: Boolean
    ): Result<List<LoyaltyScheme>> {
        // The token goes into the request body, and the membership number is read from the
        // scheme's nested membership.
        val authToken = getAuthTokenString()
        val membershipRequest = AddMembershipRequestDto(
            authToken = authToken,
            schemeId = scheme.id,
            membershipNumber = scheme.membership.membershipNumber,
            checkBalance = checkBalance,
            checkRewards = checkRewards
        )
        // A successful response is reduced to its schemes, each mapped with toLoyaltyScheme in the
        // same order.
        return (cartService as BasketApiClient).fetchLoyaltySchemes(
            basketGuid = basketId,
            body = membershipRequest,
            authToken = isCatering
        ).map { response -> response.schemes.map { it.toLoyaltyScheme() } }
    }

    /**
     * When the filter below drops the argument, buildAddProductRequest falls back to the product's
     * own source and filters that too. Example: source "banner" with a product source of
     * "static-cross-sell-product" sends the product's value.
     */
    override suspend fun addProduct(
        basketId: String,
        product: CartProduct,
        isCatering: Boolean,
        isUpsell: Boolean,
        source: String?
    ): Result<CartDto> {
        // Only recommendation sources are passed on with the request
        val effectiveSource = if (source != null && (
                source.equals("smart-cross-sell-product", ignoreCase = true) ||
                    source.equals("user-for-you-product", ignoreCase = true) ||
                    source.equals("static-cross-sell-product", ignoreCase =  true)
                )
        ) source else null
        return (cartService as BasketApiClient).addProducts(
            basketGuid = basketId,
            body = buildAddProductRequest(product, isUpsell, effectiveSource),
            authToken = isCatering
        )
    }

    /**
     * Returns the service's batch response as it is, without mapping it to a cart.
     */
    override suspend fun addProductBatch(
        basketId: String,
        products: List<CartProduct>,
        replaceBasketContents: Boolean,
        isCatering: Boolean,
        isUpsell: Boolean,
        source: String?
    ): Result<ProductBatchResponseDto> {
        // The replaceBasketContents argument goes into the request body, while isCatering fills
        // the call's own flag; the two are independent.
        return (cartService as BasketApiClient).addProductsBatch(
            basketGuid = basketId,
            body = buildAddProductBatchRequest(products, replaceBasketContents, source, isUpsell),
            authToken = isCatering
        )
    }

    /**
     * vendorId is reinterpreted as unsigned before it is turned into text, so non-negative ids
     * print unchanged and -1 would print as 18446744073709551615.
     */
    override suspend fun addRecentOrderToBasket(basketId: String, orderId: String, vendorId: Long, isCatering: Boolean): Result<ProductBatchResponseDto> {
        return (cartService as BasketApiClient).createRecentOrderBasket(
            basketGuid = basketId,
            authToken = getAuthTokenString(),
            body = AddRecentOrderToBasketDto(
                orderId = orderId,
                vendorId = vendorId.toULong().toString()
            ),
            tenantHeader = isCatering
        )
    }

    /**
     * Only each upsell item's id is sent; the names, costs and quantities in UpsellItem are not
     * part of the request.
     */
    suspend fun addUpsells(
        basketId: String,
        upsellItems: List<UpsellItem>,
        isCatering: Boolean
    ): Result<CartDto> {
        val upsellsRequest = AddUpsellsRequestDto(upsellItems.map { AddUpsellPostItemDto(it.id) })
        return (cartService as BasketApiClient).applyUpsell(
            basketGuid = basketId,
            body = upsellsRequest,
            authToken = isCatering
        )
    }

    /**
     * The cast and the call both sit inside runCatching, so any exception, a failed cast included,
     * comes back as a failed Result.
     */
    suspend fun applyCompensation(
        basketId: String,
        code: String,
        secondaryCode: String,
        promotionType: String,
        isCatering: Boolean
    ): Result<CartDto> {
        val compensationRequest = ApplyCompensationRequestDto(
            code = code,
            secondaryCode = secondaryCode,
            promotionType = promotionType
        )
        return runCatching {
            (cartService as BasketApiClient).updatePromotions(
                basketGuid = basketId,
                request = compensationRequest,
                enabled = isCatering
            )
        }
    }

    /**
     * Coupon code, type and the optional comp amount are passed positionally into the request. As
     * with applyCompensation, exceptions from the cast or the call become a failed Result.
     */
    override suspend fun applyCoupon(
        basketId: String,
        couponCode: String,
        couponType: String,
        compAmount: Double?,
        isCatering: Boolean
    ): Result<CartDto> {
        return runCatching {
            (cartService as BasketApiClient).applyCoupon(
                basketGuid = basketId,
                request = ApplyCouponRequestDto(
                    couponCode,
                    couponType,
                    compAmount
                ),
                enabled = isCatering
            )
        }
    }

    /**
     * A failed billing-scheme call returns its failure unchanged. On success, each scheme maps to
     * one BillingScheme in the same order.
     */
    override suspend fun availablePaymentMethods(basketId: String, isCatering: Boolean): Result<List<BillingScheme>> =
        cartService.getBillingSchemes(basketId, isCatering).map { billingSchemesDto: BillingSchemesDto ->
            billingSchemesDto.billingSchemes.map(BillingSchemeDto::convertToEntity)
        }

    override suspend fun applyRewards(basketId: String, rewards: List<LoyaltyReward>, isCatering: Boolean): Result<Cart2> {
        // rewards must not be empty: first() runs before runCatching and throws
        // NoSuchElementException for an empty list. Only the first reward's membershipId is sent,
        // so every reference goes under that one membership. A null reference is sent as an empty
        // string.
        val membershipId: RestaurantId = rewards.first().membershipId
        val rewardRefs: List<String> = rewards.map { it.reference.orEmpty() }

        // Only a successful response is converted to a cart. A failure passes through as it is.
        return runCatching {
            cartService.updateLoyaltyRewardsByRef(
                basketId,
                ApplyRewardsRequestDto(membershipId, rewardRefs),
                isCatering
            )
        }.map(CartDto::toCart)
    }

    /**
     * Example: if fetchOloToken returns an empty string, the request carries authToken null, not
     * "".
     */
    override suspend fun createCart(vendorId: RestaurantId, isCatering: Boolean): Result<Cart2> {
        val authToken: String? = getAuthTokenString().ifEmpty { null }
        val requestDto = CreateCartRequestDto(vendorId = vendorId, authToken = authToken)
        return runCatching { cartService.createBasket(isCatering, requestDto) }.map(CartDto::toCart)
    }

    /**
     * Rebuilds a cart from a previous order. The service call already returns a Result, which is
     * mapped to a cart only on success.
     */
    override suspend fun createCart(
        orderRef: String,
        id: String,
        ignoreUnavailableProducts: Boolean,
        isCatering: Boolean
    ): Result<Cart2> {
        val authToken = getAuthTokenString()
        val requestDto = CreatePreviousOrderCartRequestDto(
            orderRef = orderRef,
            id = id,
            ignoreUnavailableProducts = ignoreUnavailableProducts
        )
        return cartService.addPreviousOrderToCart(authToken, isCatering, requestDto).map(CartDto::toCart)
    }

    /**
     * Builds a cart from a favorite through mergeBasket; ignoreUnavailableProducts travels in the
     * request body, and a thrown exception becomes a failed Result.
     */
    override suspend fun createCart(
        faveId: RestaurantId, ignoreUnavailableProducts: Boolean, isCatering: Boolean
    ): Result<Cart2> {
        val authToken = getAuthTokenString()
        return runCatching {
            cartService
                .mergeBasket(
                    authToken,
                    isCatering,
                    CreateFaveOrderCartRequestDto(faveId, ignoreUnavailableProducts)
                )
        }.map(CartDto::toCart)
    }


    /**
     * Reads the basket's delivery address; dispatchAddress below uses a separate service call but
     * maps through the same toDeliveryAddress.
     */
    suspend fun deliveryAddress(basketId: String): Result<DeliveryAddress> {
        return cartService.getDeliveryAddress(basketId).map { it.toDeliveryAddress() }
    }

    suspend fun dispatchAddress(basketId: String): Result<DeliveryAddress> {
        return cartService.getDispatchAddress(basketId).map { it.toDeliveryAddress() }
    }

    /**
     * Each call goes through cartService and converts the DTO only on success. A failed Result is
     * returned unchanged, without running the mapper.
     */
    override suspend fun giftCardBalance(
        basketId: String,
        billingSchemeId: Long,
        cardNumber: String,
        pin: String,
        isCatering: Boolean,
    ): Result<BillingBalance> {
        // billingSchemeId is reinterpreted as unsigned, so a negative value wraps around instead
        // of raising an error.
        return cartService.getBillingBalance(
            basketId,
            billingSchemeId.toULong(),
            GiftCardBalanceRequestDto(cardNumber, pin),
            isCatering,
        ).map {
            it.toBillingBalance()
        }
    }

    /**
     * No auth token is sent here; each returned reward is mapped with toLoyaltyReward in order.
     */
    suspend fun loyaltyRewardsApplied(
        basketId: String,
        membershipId: Long,
        isCatering: Boolean,
    ): Result<List<LoyaltyReward>> {
        val result = cartService.getLoyaltyRewards(basketId, membershipId, isCatering)
        return result.map { it.rewards.map { reward -> reward.toLoyaltyReward() } }
    }

    /**
     * Null checkBalance or checkRewards are forwarded unchanged as null; the token from
     * getAuthTokenString is sent even when empty.
     */
    suspend fun loyaltySchemes(
        basketId: String,
        checkBalance: Boolean?,
        checkRewards: Boolean?,
        isCatering: Boolean,
    ): Result<List<LoyaltyScheme>> {
        val result = cartService.getLoyaltySchemes(basketId,
            getAuthTokenString(), checkBalance, checkRewards, isCatering)
        return result.map { it.schemes.map { it.toLoyaltyScheme() } }
    }

    /**
     * Fetches one billing scheme by id and converts it with the same convertToEntity used by
     * availablePaymentMethods.
     */
    suspend fun paymentMethod(
        basketId: String,
        billingSchemeId: Long,
        isCatering: Boolean,
    ): Result<BillingScheme> {
        return cartService.getBillingScheme(basketId, billingSchemeId.toULong(), isCatering)
            .map { it.convertToEntity() }
    }

    /**
     * Unlike loyaltyRewardsApplied, this call sends the auth token along with the membership id.
     */
    suspend fun qualifyingLoyaltyRewards(
        basketId: String,
        membershipId: Long,
        isCatering: Boolean,
    ): Result<List<LoyaltyReward>> {
        return cartService.getQualifyingLoyaltyRewards(basketId,
            getAuthTokenString(), membershipId, isCatering)
            .map { it.rewards.map { it.toLoyaltyReward() } }
    }

    suspend fun removeCompensation(
        basketId: String,
        type: String,
        isCatering: Boolean,
    ): Result<Cart2> {
        // Removes promotions by their type rather than by a code, so every promotion of that type
        // is dropped.
        return cartService.deletePromotionsByType(basketId, type, isCatering)
            .map { it.toCart() }
    }

    /**
     * The coupon code travels in the request body; a successful response becomes the updated cart.
     */
    override suspend fun removeCoupon(
        basketId: String,
        couponCode: String,
        isCatering: Boolean,
    ): Result<Cart2> {
        return cartService.deleteCoupon(
            basketId,
            RemoveCouponRequestDto(couponCode),
            isCatering,
        ).map { it.toCart() }
    }

    /**
     * Every call requires cartService to be a BasketApiClient; any other type makes the cast
     * throw instead of producing a failed Result.
     */
	override suspend fun retrieve(basketId: String) =
		(cartService as BasketApiClient).getCart(
			basketGuid = basketId
		).map { it.toCart() }

	/**
	 * isCatering is forwarded as the client's last flag, so catering carts use the delivery-cart
	 * variant of each call.
	 */
	override suspend fun setCustomField(
		basketId: String,
		customFieldId: RestaurantId,
		value: String,
		isCatering: Boolean
	) = (cartService as BasketApiClient).updateCustomFields(
		basketGuid = basketId,
		request = SetCustomFieldRequestDto(id = customFieldId, value = value),
		includeSessionCookie = isCatering
	).map { it.toCart() }

	/**
	 * Takes the custom field id as a Long, while setCustomField sends a RestaurantId; both return
	 * the updated cart on success.
	 */
	suspend fun removeCustomField(basketId: String, customFieldId: Long, isCatering: Boolean) =
		(cartService as BasketApiClient).deleteCustomField(
			basketGuid = basketId,
			customFieldId = customFieldId,
			runWABeforeExecute = isCatering
		).map { it.toCart() }

	/**
	 * Deletes one basket line by basketProductId and maps the response to the updated cart.
	 */
	override suspend fun removeProduct(basketId: String, basketProductId: Long, isCatering: Boolean) =
		(cartService as BasketApiClient).deleteBasketProduct(
			basketGuid = basketId,
			basketProductId = basketProductId,
			runWABeforeExecute = isCatering
		).map { it.toCart() }

	/**
	 * Drops a single applied reward by id; the updated cart comes back on success.
	 */
	override suspend fun removeReward(basketId: String, rewardId: Long, isCatering: Boolean) =
		(cartService as BasketApiClient).deleteLoyaltyReward(
			basketGuid = basketId,
			rewardId = rewardId,
			runWABeforeExecute = isCatering
		).map { it.toCart() }

	/**
	 * Clears the requested time with no body; the updated cart comes back on success.
	 */
	override suspend fun removeTimeWanted(basketId: String, isCatering: Boolean) =
		(cartService as BasketApiClient).deleteTimeWanted(
			basketGuid = basketId,
			runWABeforeExecute = isCatering
		).map { it.toCart() }

	/**
	 * Uses fetchToken, not the fetchOloToken behind getAuthTokenString, so this request carries
	 * the other stored token. Only accessToken is kept from the response.
	 */
	suspend fun requestCCSFToken(
		basketId: String,
		isCatering: Boolean
	): Result<CcsfToken> {
		return (cartService as BasketApiClient).checkout(
			basketGuid = basketId,
			request =
				CCSFTokenRequestDto(
					// A missing or empty token is sent as null
					authToken = authTokenRepository.fetchToken()
						.ifEmpty { null }
				),
			includeSessionCookie = isCatering
		).map {
			CcsfToken(
				accessToken = it.accessToken
			)
		}
	}

	/**
	 * Builds its request the same way as setDispatchAddress: a saved address with a non-zero id is
	 * sent by id unless createNewAddress is true.
	 */
	suspend fun setDeliveryAddress(
		basketId: String,
		deliveryAddress: DeliveryAddress,
		isCatering: Boolean,
		createNewAddress: Boolean
	) = (cartService as BasketApiClient).updateDeliveryAddress(
		basketGuid = basketId,
		deliveryAddressDto = buildDeliveryAddressRequest(deliveryAddress, createNewAddress),
		includeSessionCookie = isCatering
	).map { it.toCart() }

    /**
     * Each call builds its request, then forwards basketId and isCatering unchanged to the cart
     * service; only a successful response is mapped to a cart.
     */
    override suspend fun setDispatchAddress(
        basketId: String,
        deliveryAddress: DeliveryAddress,
        isCatering: Boolean,
        createNewAddress: Boolean,
    ) = run {
        val request = buildDeliveryAddressRequest(deliveryAddress, createNewAddress)
        cartService.updateDispatchAddress(basketId, request, isCatering).map { it.toCart() }
    }

    override suspend fun setHandoffMethod(
        basketId: String,
        deliveryMode: DeliveryMode,
        isCatering: Boolean,
    ) = run {
        // Only the delivery mode's value is sent.
        val request = SetHandoffMethodRequestDto(deliveryMode = deliveryMode.value)
        cartService.updateDeliveryMode(basketId, request, isCatering).map { it.toCart() }
    }

    suspend fun setOnPremiseDetails(
        basketId: String,
        isCatering: Boolean,
    ) = run {
        // The request carries no caller data; it is built entirely from the DTO's own defaults.
        val request = SetOnPremiseDetailsRequestDto()
        cartService.putOnPremiseDetails(basketId, request, isCatering).map { it.toCart() }
    }

    override suspend fun setTimeWanted(
        basketId: String,
        isManualFire: Boolean,
        year: Int?,
        month: Int?,
        day: Int?,
        hour: Int?,
        minute: Int?,
        isCatering: Boolean,
    ) = run {
        // Null date parts reach the request as null, alongside isManualFire.
        val request = buildTimeWantedRequest(isManualFire, year, month, day, hour, minute)
        cartService.putTimeWanted(basketId, request, isCatering).map { it.toCart() }
    }

    override suspend fun setTipAmount(
        basketId: String,
        tipAmount: Double,
        isCatering: Boolean,
    ) = run {
        // The tip amount is sent exactly as given; no rounding or range check happens here.
        val request = SetTipAmountDto(tipAmount)
        cartService.putTip(basketId, request, isCatering).map { it.toCart() }
    }

    override suspend fun submit(
        basketId: String,
        payment: SubmitSinglePaymentRequest,
        isCatering: Boolean,
    ) = run {
        // Reads the lazy property once into a local, so the rest of the block uses one resolved
        // instance.
        val cartService = cartService
        // An empty auth token is sent as null.
        val authToken = getAuthTokenString().takeIf { it.isNotEmpty() }
        val request = buildSinglePaymentRequest(payment, authToken)
        // onSuccess runs only after toOrder has mapped the response, so neither a failed call nor
        // an exception from the mapping clears the cache.
        cartService.submitBasket(basketId, request, isCatering).map { it.toOrder() }.onSuccess {
            // Clear the recent orders cache after a successful submit.
            CacheStore.entries["RECENT_ORDERS_CACHE_KEY"]?.clear()
        }
    }

    /**
     * The cache is cleared inside map, after toOrder returns. Result.map does not catch
     * exceptions, so if toOrder throws, the exception propagates and the cache entry is left as it
     * was.
     */
    override suspend fun submitWithMultiplePayments(
        basketId: String,
        payments: SubmitMultiplePaymentsRequest,
        isCatering: Boolean
    ): Result<Order2> =
        cartService.submitMultiplePayments(
            basketGuid = basketId,
            // An empty auth token is sent as no token at all
            request = buildMultiplePaymentRequest(payments, getAuthTokenString().ifEmpty { null }),
            forDelivery = isCatering
        ).map { response ->
            response.toOrder().also {
                // Recent orders are fetched anew after an order is placed
                CacheStore.entries["RECENT_ORDERS_CACHE_KEY"]?.clear()
            }
        }

    /**
     * Moves the cart to another vendor. The response basket is mapped to a cart, and
     * itemsNotTransferred is passed through as returned.
     */
    override suspend fun transferCart(
        basketId: String,
        vendorId: RestaurantId,
        isCatering: Boolean
    ): Result<TransferCartResult> =
        cartService.transferCart(
            basketGuid = basketId,
            request = TransferCartRequestDto(vendorId = vendorId),
            isAuthenticated = isCatering
        ).map { response ->
            TransferCartResult(
                basket = response.basket.toCart(),
                itemsNotTransferred = response.itemsNotTransferred
            )
        }

    /**
     * donationId selects the donation and amount sets its value; the updated cart comes back on
     * success.
     */
    suspend fun updateDonation(
        basketId: String,
        donationId: RestaurantId,
        amount: Double,
        isCatering: Boolean
    ) =
        cartService.updateDonations(
            basketGuid = basketId,
            request = UpdateDonationRequestDto(donationId, amount),
            isAuthenticated = isCatering
        ).map {
            it.toCart()
        }

    /**
     * The request comes from buildAddProductRequest with its defaults, so isUpsell reflects only
     * the product's own flag and the source is the product's, filtered to the recommendation
     * values. basketProductId is reinterpreted as unsigned.
     */
    override suspend fun updateProduct(
        basketId: String,
        basketProductId: Long,
        product: CartProduct,
        customFields: List<CartChoiceCustomField?>,
        isCatering: Boolean
    ) =
        cartService.updateBasketProduct(
            basketGuid = basketId,
            productId = basketProductId.toULong(),
            request = buildAddProductRequest(product),
            isAuthenticated = isCatering
        ).map {
            it.toCart()
        }

    /**
     * Returns the service's Result without mapping, unlike updateProduct, which maps to a cart.
     */
    override suspend fun updateProductBatch(
        basketId: String,
        products: List<CartProduct>,
        isCatering: Boolean
    ) =
        cartService.updateProducts(
            basketGuid = basketId,
            request = buildUpdateProductBatchRequest(products),
            isAuthenticated = isCatering
        )

    /**
     * Only ids come from the service. Every UpsellItem gets an empty name, cost and description
     * and zero minimum and maximum quantity, in the order of chainProductIds.
     */
    override suspend fun upsells(basketId: String, isCatering: Boolean): Result<List<UpsellItem>> {
        return cartService.getUpsells(
            basketId = basketId,
            refreshCacheDetails = isCatering
        ).map { upsellsResponse ->
            upsellsResponse.chainProductIds.map { chainProductId ->
                UpsellItem(
                    id = chainProductId,
                    name = "",
                    cost = "",
                    shortDescription = "",
                    minQuantity = 0,
                    maxQuantity = 0
                )
            }
        }
    }

    /**
     * Null fee and donation descriptions and notes become empty strings. Taxes, fees and donations
     * are copied into ArrayLists, a null contextualPricing or upsellGroups stays null, and upsell
     * quantities are narrowed with toInt.
     */
    override suspend fun validate(basketId: String, checkUpsell: Boolean?, isCatering: Boolean): Result<ValidateCart> {
        return cartService.validateCart(basketId, checkUpsell, isCatering).map { validateCartResponse ->
            ValidateCart(
                basketId = validateCartResponse.basketId,
                contextualPricing = validateCartResponse.contextualPricing?.toContextualPricing(),
                tax = validateCartResponse.tax,
                taxes = ArrayList(validateCartResponse.taxes.map { itt -> itt.toTaxResult() }),
                customerHandoffCharge = validateCartResponse.customerHandoffCharge,
                fees = ArrayList(validateCartResponse.fees.map { fee ->
                    CartFee(
                        description = fee.description ?: "",
                        note = fee.note ?: "",
                        amount = fee.amount,
                    )
                }),
                donations = ArrayList(validateCartResponse.donations.map { donation ->
                    CartDonation(
                        id = donation.id,
                        amount = donation.amount,
                        description = donation.description ?: "",
                        note = donation.note ?: "",
                    )
                }),
                subtotal = validateCartResponse.subtotal,
                total = validateCartResponse.total,
                readyTime = validateCartResponse.readyTime,
                totalFees = validateCartResponse.totalFees,
                totalDonations = validateCartResponse.totalDonations,
                upsellGroups = validateCartResponse.upsellGroups?.map {
                    UpsellGroup(
                        title = it.title,
                        items = ArrayList(it.items.map { upsellItem ->
                            UpsellItem(
                                id = upsellItem.id,
                                name = upsellItem.name,
                                cost = upsellItem.cost,
                                shortDescription = upsellItem.shortDescription ?: "",
                                minQuantity = upsellItem.minQuantity.toInt(),
                                maxQuantity = upsellItem.maxQuantity.toInt(),
                            )
                        }),
                    )
                },
            )
        }
    }

    /**
     * Each response enum is translated one to one into its sale-side counterpart with the same
     * constant name, while a null details, modal or type stays null.
     */
    override suspend fun validateRewards(basketId: String, promoCode: String?, isCheckout: Boolean, isCatering: Boolean): Result<RewardValidation> {
        return cartService.validateReward(basketId, promoCode, isCheckout, isCatering).map { validateRewardsResponse ->
            RewardValidation(
                reason = when (validateRewardsResponse.reason) {
                    // This when has no else branch, so a new reason constant stops compilation
                    // here instead of being mapped silently.
                    RewardValidationReason.UNKNOWN -> ValidationStatus.UNKNOWN
                    RewardValidationReason.NO_REWARD_OFFER_COUPON -> ValidationStatus.NO_REWARD_OFFER_COUPON
                    RewardValidationReason.NO_RULE_DETECTED -> ValidationStatus.NO_RULE_DETECTED
                    RewardValidationReason.NO_RULE_MAPPED -> ValidationStatus.NO_RULE_MAPPED
                    RewardValidationReason.ALL_RULES_OK -> ValidationStatus.ALL_RULES_OK
                    RewardValidationReason.NEEDS_MORE_ITEMS -> ValidationStatus.NEEDS_MORE_ITEMS
                    RewardValidationReason.NEEDS_HIGHER_SUBTOTAL -> ValidationStatus.NEEDS_HIGHER_SUBTOTAL
                },
                status = when (validateRewardsResponse.status) {
                    // Every constant must be listed because this when is used as a value.
                    RewardValidationStatus.UNKNOWN -> ValidationOutcome.UNKNOWN
                    RewardValidationStatus.ELIGIBLE -> ValidationOutcome.ELIGIBLE
                    RewardValidationStatus.ACTION_REQUIRED -> ValidationOutcome.ACTION_REQUIRED
                },
                details = validateRewardsResponse.details?.let {
                    // missingRequiredItems is a list converted element by element, while
                    // satisfiedRequiredItems is converted as a single value; both stay null when
                    // absent.
                    RuleEvaluationDetails(
                        loyaltyDescription = it.loyaltyDescription,
                        loyaltyTitle = it.loyaltyTitle,
                        minimumSpendRequired = it.minimumSpendRequired,
                        missingRequiredItems = it.missingRequiredItems?.map { group ->
                            group.toRequiredItem()
                        },
                        satisfiedRequiredItems = it.satisfiedRequiredItems?.let { group ->
                            group.toRequiredItem()
                        },
                    )
                },
                isBogo = validateRewardsResponse.isBogo,
                modal = validateRewardsResponse.modal?.let {
                    // The category keeps the RewardRuleCategory type, while the rule type is
                    // translated into ValidationReason.
                    RewardRuleFeedback(
                        category = when (it.category) {
                            RewardRuleCategory.UNKNOWN -> RewardRuleCategory.UNKNOWN
                            RewardRuleCategory.MISSING_ITEMS -> RewardRuleCategory.MISSING_ITEMS
                            RewardRuleCategory.SUB_TOTAL_NOT_REACHED -> RewardRuleCategory.SUB_TOTAL_NOT_REACHED
                        },
                        isCheckout = it.isCheckout,
                        subtitle = it.subtitle,
                        title = it.title,
                        type = when (it.type) {
                            RewardRuleType.UNKNOWN -> ValidationReason.UNKNOWN
                            RewardRuleType.REWARD_DOLLAR_OFF_OR_PERCENT_OFF_ORDER -> ValidationReason.REWARD_DOLLAR_OFF_OR_PERCENT_OFF_ORDER
                            RewardRuleType.REWARD_INTO_MODAL -> ValidationReason.REWARD_INTO_MODAL
                            RewardRuleType.REWARD_MISSING_ITEM -> ValidationReason.REWARD_MISSING_ITEM
                            RewardRuleType.REWARD_SUBTOTAL_NOT_REACHED -> ValidationReason.REWARD_SUBTOTAL_NOT_REACHED
                            RewardRuleType.OFFER_MISSING_ITEM -> ValidationReason.OFFER_MISSING_ITEM
                            RewardRuleType.OFFER_DOLLAR_OFF_OR_PERCENT_OFF_ORDER -> ValidationReason.OFFER_DOLLAR_OFF_OR_PERCENT_OFF_ORDER
                            RewardRuleType.OFFER_ITEM_FREE_OR_REDUCED -> ValidationReason.OFFER_ITEM_FREE_OR_REDUCED
                            RewardRuleType.OFFER_SUBTOTAL_NOT_REACHED -> ValidationReason.OFFER_SUBTOTAL_NOT_REACHED
                            RewardRuleType.PROMO_MISSING_ITEM -> ValidationReason.PROMO_MISSING_ITEM
                            RewardRuleType.PROMO_ITEM_FREE_OR_REDUCED -> ValidationReason.PROMO_ITEM_FREE_OR_REDUCED
                            RewardRuleType.PROMO_DOLLAR_OFF_OR_PERCENT_OFF_ORDER -> ValidationReason.PROMO_DOLLAR_OFF_OR_PERCENT_OFF_ORDER
                            RewardRuleType.PROMO_SUBTOTAL_NOT_REACHED -> ValidationReason.PROMO_SUBTOTAL_NOT_REACHED
                        },
                    )
                },
                type = validateRewardsResponse.type?.let {
                    // A null type yields null; otherwise each RewardType maps to the
                    // ValidationSource constant of the same name.
                    when (it) {
                        RewardType.UNKNOWN -> ValidationSource.UNKNOWN
                        RewardType.REWARDS -> ValidationSource.REWARDS
                        RewardType.OFFER -> ValidationSource.OFFER
                        RewardType.PROMO_CODE -> ValidationSource.PROMO_CODE
                    }
                },
            )
        }
    }

    /**
     * No basket id is involved: the check depends only on the billing scheme and the card number,
     * and only isPinRequired is kept from the response.
     */
    suspend fun verifyPinRequirementForGiftCard(billingSchemeId: Long, cardNumber: String, isCatering: Boolean): Result<VerifyPinResponse> {
        return cartService.verifyBillingPin(billingSchemeId, VerifyPinRequestDto(cardNumber), isCatering).map { response ->
            VerifyPinResponse(response.isPinRequired)
        }
    }

    /**
     * Sends the auth token with the request; the answer is the service's product batch.
     */
    override suspend fun addFavoritesToBasket(basketId: String, faveId: RestaurantId) =
        cartService.getFavoriteBasketProducts(basketId, getAuthTokenString(), AddFavoritesRequestDto(faveId))
}
