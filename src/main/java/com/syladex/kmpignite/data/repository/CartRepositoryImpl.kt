package com.syladex.kmpignite.data.repository

import app.service.api.CartApi
import app.service.api.StorageApi
import app.billing.DeliveryAddress
import cart.AddChainwideProductRequestDto
import cart.AddFavoritesRequestDto
import cart.AddProductBatchRequestDto
import cart.AddProductRequestDto
import cart.BatchProductDto
import cart.BatchProductUpdateDto
import cart.BillingFieldDataDto
import cart.CartProductChoiceDto
import cart.ChainwideProductBatchRequestDto
import cart.ChoiceByChainIdDto
import cart.ChoiceCustomFieldValueDto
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
import com.bumptech.glide.c_2
import app.credential.MotionHelper
import app.billing.dto.DeliveryAddressDto
import app.entity.Favorite
import app.basket.api.CartService
import mapper.toRequestDto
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
import app.checkout2.PromotionType
import app.checkout2.UpsellItem
import app.util.ActionEvent
import util.toRequestDto
import address.toAddressDetails
import cart.ApplyRewardsRequestDto
import cart.BillingSchemeDto
import cart.BillingSchemesDto
import cart.CreateCartRequestDto
import cart.CreateFaveOrderCartRequestDto
import cart.CreatePreviousOrderCartRequestDto
import app.checkout2.LoyaltyReward
import payment.toPaymentDetails
import vendor.RestaurantId
import balance.toBalanceModel
import cart.GiftCardBalanceRequestDto
import cart.RemoveCouponRequestDto
import com.bumptech.glide.toPaymentIntent
import com.google.common.util.concurrent.mapToCardModel
import loyalty.toSchemeModel
import app.checkout2.CcsfToken
import cart.CCSFTokenRequestDto
import cart.SetCustomFieldRequestDto
import yl.CustomField
import app.cache.CacheStore
import cart.SetHandoffMethodRequestDto
import cart.SetOnPremiseDetailsRequestDto
import cart.SetTipAmountDto
import app.checkout2.DeliveryMode
import mapping.toFormSpec
import cache.CacheEntry
import cache.CacheRegistry
import cart.TransferCartRequestDto
import cart.UpdateDonationRequestDto
import converters.toFormSpec
import app.checkout2.TransferCartResult
import mappers.toRequestDto
import app.order.Order2
import restaurant.toRestaurantId
import cart.VerifyPinRequestDto
import com.google.common.util.concurrent.v_2
import app.checkout2.CartDonation
import app.checkout2.CartFee
import app.checkout2.UpsellGroup
import app.checkout2.ValidateCart
import app.checkout2.VerifyPinResponse
import pricing.toContextualPricing
import product.toRequestDto
import rewards.RewardRuleFeedbackCategoryDto
import rewards.RewardRuleFeedbackTypeDto
import app.rewards.RewardType
import app.rewards.RewardValidationReason
import app.rewards.RewardValidationStatus
import app.sale.RewardRuleFeedback
import sale.RewardStatus
import app.sale.RewardValidation
import app.sale.RuleEvaluationDetails
import sale.ValidationCategory
import app.sale.ValidationReason
import app.sale.ValidationSource
import app.sale.ValidationStatus
import tax.toTaxResult

class CartRepositoryImpl : CartApi, KoinComponent {

    /**
     * SYNCHRONIZED lazy injection resolves each dependency once, on first use, even if several
     * coroutines reach it at the same time.
     */
    private val authTokenRepository: StorageApi by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val cartService: CartService by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Only the favorite's id is sent; the service returns the products, and each is mapped with
     * toRequestDto.
     */
    override suspend fun addFavoritesToBasket(
        basketId: String,
        fave: Favorite,
    ) = cartService.getFavoriteBasketProducts(
        basketId,
        getAuthTokenString(),
        AddFavoritesRequestDto(fave.id),
    ).map { it.toRequestDto() }

    /**
     * No custom fields are supplied, so every choice in the batch is sent with an empty
     * custom-field list.
     */
    override suspend fun addChainwideProductBatch(
        basketId: String,
        products: List<CartProduct>,
        isCatering: Boolean,
    ) = cartService.updateBasketProductsBatch(
        basketId,
        buildChainwideProductBatchRequest(products, emptyList()),
        isCatering,
    ).map { it.toRequestDto() }

    override suspend fun addChainwideProduct(
        basketId: String,
        product: CartProduct,
        isCatering: Boolean,
    ) = cartService.updateBasketProducts(
        basketId,
        buildChainwideProductRequest(product),
        isCatering,
    ).map { c_2.N(it) }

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
                choicesByChainId = cartProduct.choices.map {
                    // Every choice gets the same customFields list passed to this builder, not its
                    // own. addChainwideProductBatch passes an empty list, so choice-level custom
                    // fields are never sent on that path.
                    ChoiceByChainIdDto(
                        internalChainId = it.optionId,
                        quantity = it.quantity,
                        customFields = customFields.map {
                            ChoiceCustomFieldValueDto(
                                it.fieldId,
                                it.value,
                            )
                        },
                    )
                },
                chainId = cartProduct.id ?: MotionHelper.createZeroInstant(),
            )
        },
    )

    private fun buildChainwideProductRequest(product: CartProduct): AddChainwideProductRequestDto {
        return AddChainwideProductRequestDto(
            quantity = product.quantity,
            specialInstructions = product.specialInstructions,
            recipient = product.recipient,
            customData = product.customData,
            choicesByChainId = product.choices.map {
                ChoiceByChainIdDto(
                    internalChainId = it.optionId,
                    quantity = it.quantity,
                    customFields = it.customFields?.map {
                        ChoiceCustomFieldValueDto(
                            it.fieldId,
                            it.value,
                        )
                    },
                )
            },
            chainId = product.id ?: MotionHelper.createZeroInstant(),
        )
    }

    /**
     * A missing token does not stop the request; it is passed on as an empty string.
     */
    private suspend fun getAuthTokenString(): String =
        authTokenRepository.fetchOloToken() ?: ""

    private fun buildSinglePaymentRequest(
        payment: SubmitSinglePaymentRequest,
        authToken: String,
    ): SubmitSinglePaymentRequestDto {
        // Billing method and user type are sent as their value fields. A null billingFields list
        // stays null.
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

    private fun buildMultiplePaymentRequest(
        payments: SubmitMultiplePaymentsRequest,
        authToken: String,
    ): SubmitMultiplePaymentsRequestDto {
        return SubmitMultiplePaymentsRequestDto(
            authToken = authToken,
            userType = payments.userType.value,
            firstName = payments.firstName,
            lastName = payments.lastName,
            emailAddress = payments.emailAddress,
            contactNumber = payments.contactNumber,
            payments = payments.billingAccounts.map {
                // Each billing account becomes one payment entry, in the same order as
                // billingAccounts.
                SubmitMultiplePaymentsBillingAccountDto(
                    billingMethod = it.billingMethod.value,
                    amount = it.amount,
                    tipPortion = it.tipPortion,
                    expiryYear = it.expiryYear,
                    expiryMonth = it.expiryMonth,
                    zip = it.zip,
                    saveOnFile = it.saveOnFile,
                    billingAccountId = it.billingAccountId,
                    billingSchemeId = it.billingSchemeId,
                    billingfields = it.billingFields?.map { field ->
                        BillingFieldDataDto(
                            name = field.name,
                            value = field.value,
                        )
                    },
                    token = it.token,
                    cardType = it.cardType,
                    cardLastFour = it.cardLastFour,
                )
            },
        )
    }

    /**
     * createNewAddress defaults to false, so an address with a usable id is sent by reference
     * unless the caller asks for a new one.
     */
    private fun buildDeliveryAddressRequest(
        address: DeliveryAddress,
        createNewAddress: Boolean = false,
    ): DeliveryAddressDto {
        return when {
            // The saved address is referenced by id only when the id is non-null, differs from
            // MotionHelper.createZeroInstant() and no new address is requested. Otherwise the full
            // fields are sent without an id.
            address.id != null && address.id != MotionHelper.createZeroInstant() && !createNewAddress ->
                DeliveryAddressDto(id = address.id)

            else -> {
                DeliveryAddressDto(
                    building = address.building,
                    streetAddress = address.streetAddress,
                    city = address.city,
                    zipcode = address.zipCode,
                    phoneNumber = address.phoneNumber,
                    specialInstructions = address.specialInstructions,
                    isDefault = address.isDefault,
                )
            }
        }
    }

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
                        CartProductChoiceDto(
                            optionId = it.optionId,
                            quantity = it.quantity,
                            customFields = (it.customFields ?: emptyList()).map {
                                ChoiceCustomFieldValueDto(
                                    it.fieldId,
                                    it.value,
                                )
                            },
                        )
                    },
                    productId = it.id ?: MotionHelper.createZeroInstant(),
                )
            },
        )
    }

    private fun buildTimeWantedRequest(isManualFire: Boolean, year: Int?, month: Int?, day: Int?, hour: Int?, minute: Int?): TimeWantedRequestDto {
        return TimeWantedRequestDto(
            isManualFire = isManualFire,
            wantedYear = year,
            wantedMonth = month,
            wantedDay = day,
            wantedHour = hour,
            wantedMinute = minute,
        )
    }
    private fun buildAddProductBatchRequest(
        products: List<CartProduct>,
        replaceBasketContents: Boolean,
        source: String? = null,
        isUpsell: Boolean,
    ): AddProductBatchRequestDto {
        // Only the cross-sell and for-you sources are passed on; any other source is dropped.
        return AddProductBatchRequestDto(
            products = products.map {
                // A batch-level source, when given, overrides each product's own source before the
                // same three-value filter is applied.
                BatchProductDto(
                    productId = it.productId,
                    quantity = it.quantity,
                    specialInstructions = it.specialInstructions,
                    recipient = it.recipient,
                    customData = it.customData,
                    choices = it.choices.map {
                        CartProductChoiceDto(
                            optionId = it.optionId,
                            quantity = it.quantity,
                            customFields = it.customFields?.map { field -> ChoiceCustomFieldValueDto(field.fieldId, field.value) },
                        )
                    },
                    source = (source ?: it.source).takeIf { currentSource ->
                        currentSource.equals("smart-cross-sell-product", ignoreCase = true) ||
                            currentSource.equals("user-for-you-product", ignoreCase = true) ||
                            currentSource.equals("static-cross-sell-product", ignoreCase = true)
                    },
                    isUpsell = it.isUpsell || isUpsell,
                )
            },
            replaceExistingItems = replaceBasketContents,
            source = source.takeIf { currentSource ->
                currentSource.equals("smart-cross-sell-product", ignoreCase = true) ||
                    currentSource.equals("user-for-you-product", ignoreCase = true) ||
                    currentSource.equals("static-cross-sell-product", ignoreCase = true)
            },
            isUpsell = isUpsell,
        )
    }

    private fun buildAddProductRequest(
        cartProduct: CartProduct,
        isUpsell: Boolean = false,
        source: String? = null,
    ): AddProductRequestDto {
        // An explicit source argument takes precedence over the product's own source.
        val sourceParam = source ?: cartProduct.source

        return AddProductRequestDto(
            productId = cartProduct.productId
                ?: MotionHelper.createZeroInstant(),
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
     * Each optionId is followed by a comma, including the last, so ids 12 and 34 give "12,34,". An
     * empty choice list gives an empty string.
     */
    private fun buildAddProductOptionsString(choices: List<CartChoice>) =
        buildString { choices.forEach { choice -> append("${choice.optionId.value},") } }

    /**
     * Every call casts getCartService() to BasketApiClient, so any other service type throws
     * ClassCastException instead of returning a failed Result.
     */
    suspend fun addMembership(
        basketId: String,
        scheme: LoyaltyScheme,
        checkBalance: Boolean,
        checkRewards: Boolean,
        isCatering: Boolean
    ): Result<List<LoyaltyScheme>> {
        val authToken = getAuthTokenString()
        val membershipRequest = AddMembershipRequestDto(
            vcc = authToken,
            loyaltySchemeId = scheme.id,
            membershipNumber = scheme.membership.number,
            checkBalance = checkBalance,
            checkRewards = checkRewards
        )
        // A failed Result passes through map unchanged; on success each returned scheme is
        // converted on its own.
        return (getCartService() as BasketApiClient).fetchLoyaltySchemes(
            basketId = basketId,
            addMembershipRequestDto = membershipRequest,
            isRequestToCancel = isCatering
        ).map { response -> response.schemes.map { ActionEvent.toLoyaltyScheme(it) } }
    }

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
        return (getCartService() as BasketApiClient).addProducts(
            basketId = basketId,
            addProductRequestDto = buildAddProductRequest(product, isUpsell, effectiveSource),
            replaceBasketContents = isCatering
        ).map { c_2.N(it) }
    }

    override suspend fun addProductBatch(
        basketId: String,
        products: List<CartProduct>,
        replaceBasketContents: Boolean,
        isCatering: Boolean,
        isUpsell: Boolean,
        source: String?
    ): Result<ProductBatchResponseDto> {
        // The replaceBasketContents argument goes into the request body, while isCatering fills
        // the call's own replaceBasketContents parameter; the two are independent.
        return (getCartService() as BasketApiClient).addProductsBatch(
            basketId = basketId,
            addProductBatchRequestDto = buildAddProductBatchRequest(products, replaceBasketContents, source, isUpsell),
            replaceBasketContents = isCatering
        ).map { it.toRequestDto() }
    }

    override suspend fun addRecentOrderToBasket(basketId: String, orderId: String, vendorId: Long, isCatering: Boolean): Result<ProductBatchResponseDto> {
        return (getCartService() as BasketApiClient).createRecentOrderBasket(
            basketId = basketId,
            wkid = getAuthTokenString(),
            addRecentOrderToBasketDto = AddRecentOrderToBasketDto(
                orderId = orderId,
                vendorId = vendorId.toULong().toString()
            ),
            replaceBasketContents = isCatering
        ).map { it.toRequestDto() }
    }

    suspend fun addUpsells(
        basketId: String,
        upsellItems: List<UpsellItem>,
        isCatering: Boolean
    ): Result<CartDto> {
        // Only itemId is sent for each upsell, one entry per item; an empty list sends an empty
        // request.
        val upsellsRequest = AddUpsellsRequestDto(upsellItems.map { AddUpsellPostItemDto(it.itemId) })
        return (getCartService() as BasketApiClient).applyUpsell(
            basketId = basketId,
            addUpsellsRequestDto = upsellsRequest,
            isCancellable = isCatering
        ).map { c_2.N(it) }
    }

    suspend fun applyCompensation(
        basketId: String,
        code: String,
        secondaryCode: String,
        promotionType: PromotionType,
        isCatering: Boolean
    ): Result<CartDto> {
        val compensationRequest = ApplyCompensationRequestDto(
            compensationKey = code,
            typeKey = secondaryCode,
            promotionType = promotionType.value
        )
        return (getCartService() as BasketApiClient).updatePromotions(
            basketId = basketId,
            applyCompensationRequestDto = compensationRequest,
            isCancellable = isCatering
        ).map { c_2.N(it) }
    }

    override suspend fun applyCoupon(
        basketId: String,
        couponCode: String,
        couponType: String,
        compAmount: Double?,
        isCatering: Boolean
    ): Result<CartDto> {
        // A null compAmount is passed through to the request as is.
        return (getCartService() as BasketApiClient).applyCoupon(
            basketId = basketId,
            applyCouponRequestDto = ApplyCouponRequestDto(
                couponCode,
                couponType,
                compAmount
            ),
            isCancellable = isCatering
        ).map { c_2.N(it) }
    }

    /**
     * A failed billing-scheme call returns its failure unchanged. On success, each scheme maps to
     * one PaymentDetails in the same order.
     */
    override suspend fun availablePaymentMethods(basketId: String, isCatering: Boolean): Result<List<PaymentDetails>> =
        getCartService().getBillingSchemes(basketId, isCatering).map { billingSchemesDto: BillingSchemesDto ->
            billingSchemesDto.billingSchemes.map(BillingSchemeDto::toPaymentDetails)
        }

    override suspend fun applyRewards(basketId: String, rewards: List<LoyaltyReward>, isCatering: Boolean): Result<PaymentIntent> {
        // An empty rewards list throws here, before any request is sent. Only the first reward's
        // membershipId goes into the request, while every reward's reference is sent.
        val membershipId: RestaurantId = rewards.first().membershipId
        val rewardRefs: List<String> = rewards.map { it.reference }

        // Only a successful response is converted through c_2::N. A failure passes through as it
        // is.
        return getCartService().updateLoyaltyRewardsByRef(
            basketId,
            ApplyRewardsRequestDto(membershipId, rewardRefs),
            isCatering
        ).map(c_2::N)
    }

    override suspend fun createCart(vendorId: RestaurantId, isCatering: Boolean): Result<PaymentIntent> {
        // An empty token is sent as null rather than as an empty string. The other createCart
        // overloads pass the raw string unchanged.
        val authToken: String? = getAuthTokenString().ifEmpty { null }
        val requestDto = CreateCartRequestDto(vendorId = vendorId, authToken = authToken)
        return getCartService().createBasket(isCatering, requestDto).map(c_2::N)
    }

    override suspend fun createCart(
        orderRef: String,
        id: String,
        ignoreUnavailableProducts: Boolean,
        isCatering: Boolean
    ): Result<PaymentIntent> {
        val authToken = getAuthTokenString()
        val requestDto = CreatePreviousOrderCartRequestDto(
            restaurantfaveId = orderRef,
            faveId = id,
            ignoreUnavailableProducts = ignoreUnavailableProducts
        )
        return getCartService().addToCart(authToken, isCatering, requestDto).map(c_2::N)
    }

    override suspend fun createCart(
        faveId: RestaurantId, ignoreUnavailableProducts: Boolean, isCatering: Boolean
    ): Result<PaymentIntent> {
        val authToken = getAuthTokenString()
        return getCartService()
            .mergeBasket(
                authToken,
                isCatering,
                CreateFaveOrderCartRequestDto(faveId, ignoreUnavailableProducts)
            )
            .map(c_2::N)
    }


    suspend fun deliveryAddress(basketId: String): Result<AddressDetails> {
        return getCartService().getDeliveryAddress(basketId).map { it.toAddressDetails() }
    }

    suspend fun dispatchAddress(basketId: String): Result<AddressDetails> {
        return getCartService().getDispatchAddress(basketId).map { it.toAddressDetails() }
    }

    /**
     * Each call goes through getCartService() and converts the DTO only on success. A failed Result is
     * returned unchanged, without running the mapper.
     */
    override suspend fun giftCardBalance(
        basketId: String,
        billingSchemeId: Long,
        cardNumber: String,
        pin: String,
        isCatering: Boolean,
    ): Result<UiBalanceResponseData> {
        return getCartService().getBillingBalance(
            basketId,
            billingSchemeId,
            GiftCardBalanceRequestDto(cardNumber, pin),
            isCatering,
        ).map {
            it.toBalanceModel()
        }
    }

    suspend fun loyaltyRewardsApplied(
        basketId: String,
        membershipId: Long,
        isCatering: Boolean,
    ): Result<List<CardModelUi>> {
        val result = getCartService().getLoyaltyRewards(basketId, membershipId, isCatering)
        // An empty rewards list yields an empty list, not a failure.
        return result.map { it.rewards.map { reward -> reward.mapToCardModel() } }
    }

    suspend fun loyaltySchemes(
        basketId: String,
        checkBalance: Boolean?,
        checkRewards: Boolean?,
        isCatering: Boolean,
    ): Result<List<LoyaltySchemeModel>> {
        // This call and getQualifyingLoyaltyRewards pass getAuthTokenString(). The other requests
        // here send none.
        val result = getCartService().getLoyaltySchemes(basketId,
            getAuthTokenString(), checkBalance, checkRewards, isCatering)
        return result.map { it.schemes.map { it.toSchemeModel() } }
    }

    suspend fun paymentMethod(
        basketId: String,
        billingSchemeId: Long,
        isCatering: Boolean,
    ): Result<PaymentDetails> {
        return getCartService().getBillingScheme(basketId, billingSchemeId, isCatering)
            .map { it.toPaymentDetails() }
    }

    suspend fun qualifyingLoyaltyRewards(
        basketId: String,
        membershipId: Long,
        isCatering: Boolean,
    ): Result<List<CardModelUi>> {
        return getCartService().getQualifyingLoyaltyRewards(basketId,
            getAuthTokenString(), membershipId, isCatering)
            .map { it.rewards.map { it.mapToCardModel() } }
    }

    suspend fun removeCompensation(
        basketId: String,
        type: PromotionType,
        isCatering: Boolean,
    ): Result<PaymentIntent> {
        // Removes promotions by their type's value rather than by a code, so every promotion of
        // that type is dropped.
        return getCartService().deletePromotionsByType(basketId, type.value, isCatering)
            .map { it.toPaymentIntent() }
    }

    override suspend fun removeCoupon(
        basketId: String,
        couponCode: String,
        isCatering: Boolean,
    ): Result<PaymentIntent> {
        return getCartService().deleteCoupon(
            basketId,
            RemoveCouponRequestDto(couponCode),
            isCatering,
        ).map { it.toPaymentIntent() }
    }

    /**
     * Every call requires getCartService() to return a BasketApiClient; any other type makes the cast
     * throw instead of producing a failed Result.
     */
	override suspend fun retrieve(basketId: String) =
		(getCartService() as BasketApiClient).getCart(
			basketId = basketId
		).map { c_2.N(it) }

	/**
	 * isCatering is forwarded as isDeliveryCart, so catering carts use the delivery-cart variant
	 * of each call.
	 */
	override suspend fun setCustomField(
		basketId: String,
		customField: CustomField,
		value: String,
		isCatering: Boolean
	) = (getCartService() as BasketApiClient).updateCustomFields(
		basketId = basketId,
		request = SetCustomFieldRequestDto(customField = customField, value = value),
		isDeliveryCart = isCatering
	).map { c_2.N(it) }

	suspend fun removeCustomField(basketId: String, customFieldId: Long, isCatering: Boolean) =
		(getCartService() as BasketApiClient).deleteCustomField(
			basketId = basketId,
			customFieldId = customFieldId,
			isDeliveryCart = isCatering
		).map { c_2.N(it) }

	override suspend fun removeProduct(basketId: String, basketProductId: Long, isCatering: Boolean) =
		(getCartService() as BasketApiClient).deleteBasketProduct(
			basketId = basketId,
			basketProductId = basketProductId,
			isDeliveryCart = isCatering
		).map { c_2.N(it) }

	override suspend fun removeReward(basketId: String, rewardId: Long, isCatering: Boolean) =
		(getCartService() as BasketApiClient).deleteLoyaltyReward(
			basketId = basketId,
			rewardId = rewardId,
			isDeliveryCart = isCatering
		).map { c_2.N(it) }

	override suspend fun removeTimeWanted(basketId: String, isCatering: Boolean) =
		(getCartService() as BasketApiClient).deleteTimeWanted(
			basketId = basketId,
			isDeliveryCart = isCatering
		).map { c_2.N(it) }

	suspend fun requestCCSFToken(
		basketId: String,
		isCatering: Boolean
	): Result<CcsfToken> {
		return (getCartService() as BasketApiClient).checkout(
			basketId = basketId,
			request =
				CCSFTokenRequestDto(
					// A missing or empty token is sent as null
					accessToken = (getAuthTokenRepository().fetchToken() ?: "")
						.ifEmpty { null }
				),
			isDeliveryCart = isCatering
		).map {
			// Only the access token is carried over from the checkout response.
			CcsfToken(
				accessToken = it.accessToken
			)
		}
	}

	/**
	 * createNewAddress only changes how the request body is built; the same updateDeliveryAddress
	 * call is made either way.
	 */
	suspend fun setDeliveryAddress(
		basketId: String,
		deliveryAddress: DeliveryAddress,
		isCatering: Boolean,
		createNewAddress: Boolean
	) = (getCartService() as BasketApiClient).updateDeliveryAddress(
		basketId = basketId,
		request = buildDeliveryAddressRequest(deliveryAddress, createNewAddress),
		isDeliveryCart = isCatering
	).map { c_2.N(it) }

    /**
     * Each call builds its request, then forwards basketId and isCatering unchanged to the cart
     * service; only a successful response is passed through c_2.N.
     */
    override suspend fun setDispatchAddress(
        basketId: String,
        deliveryAddress: DeliveryAddress,
        isCatering: Boolean,
        createNewAddress: Boolean,
    ) = run {
        val request = buildDeliveryAddressRequest(deliveryAddress, createNewAddress)
        getCartService().updateDispatchAddress(basketId, request, isCatering).map { c_2.N(it) }
    }

    override suspend fun setHandoffMethod(
        basketId: String,
        deliveryMode: DeliveryMode,
        isCatering: Boolean,
    ) = run {
        // The handoff method is sent as deliveryMode.value, so that value must match what the
        // service expects.
        val request = SetHandoffMethodRequestDto(handoffMethodName = deliveryMode.value)
        getCartService().updateDeliveryMode(basketId, request, isCatering).map { c_2.N(it) }
    }

    suspend fun setOnPremiseDetails(
        basketId: String,
        isCatering: Boolean,
    ) = run {
        // The request is built with its defaults only; no caller data goes into it.
        val request = SetOnPremiseDetailsRequestDto()
        getCartService().putOnPremiseDetails(basketId, request, isCatering).map { c_2.N(it) }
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
        // The date and time parts may be null and go to the builder unchecked.
        val request = buildTimeWantedRequest(isManualFire, year, month, day, hour, minute)
        getCartService().putTimeWanted(basketId, request, isCatering).map { c_2.N(it) }
    }

    override suspend fun setTipAmount(
        basketId: String,
        tipAmount: Double,
        isCatering: Boolean,
    ) = run {
        val request = SetTipAmountDto(tipAmount = tipAmount)
        getCartService().putTip(basketId, request, isCatering).map { c_2.N(it) }
    }

    override suspend fun submit(
        basketId: String,
        payment: SubmitSinglePaymentRequest,
        isCatering: Boolean,
    ) = run {
        val cartService = getCartService()
        // An empty auth token is sent as null.
        val authToken = getAuthTokenString().takeIf { it.isNotEmpty() }
        val request = buildSinglePaymentRequest(payment, authToken)
        // A failed submit leaves the cached recent orders in place.
        cartService.submitBasket(basketId, request, isCatering).map { it.toFormSpec() }.onSuccess {
            // Clear the recent orders cache after a successful submit.
            CacheStore.entries["RECENT_ORDERS_CACHE_KEY"]?.clear()
        }
    }

    /**
     * Each call forwards isCatering unchanged to the service, and failed Results are returned without
     * mapping.
     */
    /**
     * The recent-orders refresh runs only when submission succeeds, because map skips failures. If
     * no cache is registered under that key, nothing is refreshed.
     */
    override suspend fun submitWithMultiplePayments(
        basketId: String,
        payments: SubmitMultiplePaymentsRequest,
        isCatering: Boolean
    ): Result<Order2> =
        cartService.submitMultiplePayments(
            basketId = basketId,
            // An empty auth token is sent as no token at all
            body = buildMultiplePaymentRequest(payments, getAuthTokenString().ifEmpty { null }),
            isCatering = isCatering
        ).map { response ->
            response.toFormSpec().also {
                //Trigger a fetch of recent orders after submitting order
                (CacheRegistry.get("RECENT_ORDERS_CACHE_KEY") as CacheEntry<List<Order2>>?)?.refresh()
            }
        }

    /**
     * Items the server could not move are passed through unchanged in itemsNotTransferred, so a
     * successful result can still hold leftovers.
     */
    override suspend fun transferCart(
        basketId: String,
        vendorId: RestaurantId,
        isCatering: Boolean
    ): Result<TransferCartResult> =
        cartService.transferCart(
            basketId = basketId,
            body = TransferCartRequestDto(vendorId = vendorId),
            isCatering = isCatering
        ).map { response ->
            TransferCartResult(
                basket = c_2.N(response.basket),
                itemsNotTransferred = response.itemsNotTransferred
            )
        }

    suspend fun updateDonation(
        basketId: String,
        donationId: RestaurantId,
        amount: Double,
        isCatering: Boolean
    ) =
        cartService.updateDonation(
            basketId = basketId,
            body = UpdateDonationRequestDto(donationId, amount),
            isCatering = isCatering
        ).map {
            c_2.N(it)
        }

    override suspend fun updateProduct(
        basketId: String,
        basketProductId: Long,
        product: CartProduct,
        customFields: List<CartChoiceCustomField?>,
        isCatering: Boolean
    ) =
        cartService.updateProduct(
            basketId = basketId,
            basketProductId = basketProductId,
            body = buildAddProductRequest(product),
            isCatering = isCatering
        ).map {
            c_2.N(it)
        }

    override suspend fun updateProductBatch(
        basketId: String,
        products: List<CartProduct>,
        isCatering: Boolean
    ) =
        cartService.updateProducts(
            basketId = basketId,
            body = buildUpdateProductBatchRequest(products),
            isCatering = isCatering
        ).map {
            it.toRequestDto()
        }

    /**
     * Only the chain product id comes from the response. Text, image and both prices are left
     * empty or zero. An empty id list gives an empty list, and a failed call stays a failure.
     */
    override suspend fun upsells(basketId: String, isCatering: Boolean): Result<List<UpsellItem>> {
        return cartService.getUpsells(
            basketId = basketId,
            isCatering = isCatering
        ).map { upsellsResponse ->
            upsellsResponse.chainProductIds.map { chainProductId ->
                UpsellItem(
                    vendorChainProductId = chainProductId.toRestaurantId(),
                    upsellsText = "",
                    imgUrl = "",
                    chainProductDescription = "",
                    defaultLowerPrice = 0,
                    defaultUpperPrice = 0
                )
            }
        }
    }

    /**
     * Turns cart service responses into domain models. A failed service Result passes through each
     * method unchanged, and mapping runs only on success.
     */
    override suspend fun validate(basketId: String, checkUpsell: Boolean?, isCatering: Boolean): Result<ValidateCart> {
        // Null text fields on fees, donations and upsell items become "", so the domain models
        // never hold null text. Amounts are copied as they are.
        return cartService.validateCart(basketId, checkUpsell, isCatering).map { validateCartResponse ->
            ValidateCart(
                basketId = validateCartResponse.basketId,
                contextualPricing = validateCartResponse.contextualPricing?.toContextualPricing(),
                tax = validateCartResponse.tax,
                taxes = validateCartResponse.taxes.map { itt -> itt.toTaxResult() },
                customerHandoffCharge = validateCartResponse.customerHandoffCharge,
                fees = validateCartResponse.fees.map { fee ->
                    CartFee(
                        description = fee.description ?: "",
                        note = fee.note ?: "",
                        total = fee.total,
                    )
                },
                donations = validateCartResponse.donations.map { donation ->
                    CartDonation(
                        donationId = donation.id,
                        donationTotal = donation.total,
                        donationDescription = donation.description ?: "",
                        note = donation.note ?: "",
                    )
                },
                subtotal = validateCartResponse.subtotal,
                total = validateCartResponse.total,
                readyTime = validateCartResponse.readyTime,
                totalFees = validateCartResponse.totalFees,
                totalDonations = validateCartResponse.totalDonations,
                upsellGroups = validateCartResponse.upsellGroups?.map {
                    // A null upsellGroups stays null, while an empty list stays empty, so both
                    // cases still reach the caller.
                    UpsellGroup(
                        title = it.title,
                        upsellItems = it.items.map { upsellItem ->
                            UpsellItem(
                                itemId = upsellItem.id,
                                name = upsellItem.name,
                                cost = upsellItem.cost,
                                short_description = upsellItem.shortDescription ?: "",
                                minQuantity = upsellItem.minQuantity.toInt(),
                                maxQuantity = upsellItem.maxQuantity.toInt(),
                            )
                        },
                    )
                },
            )
        }
    }

    override suspend fun validateRewards(basketId: String, promoCode: String?, isCheckout: Boolean, isCatering: Boolean): Result<RewardValidation> {
        return cartService.validateReward(basketId, promoCode, isCheckout, isCatering).map { validateRewardsResponse ->
            RewardValidation(
                reason = when (validateRewardsResponse.reason) {
                    // This when has no else branch, so a new reason constant stops compilation
                    // here instead of being mapped silently. NOT_RESOLVED is reported as UNKNOWN,
                    // not as a status of its own.
                    RewardValidationReason.NOT_RESOLVED -> ValidationStatus.UNKNOWN
                    RewardValidationReason.NO_REWARD_OFFER_COUPON -> ValidationStatus.NO_REWARD_OFFER_COUPON
                    RewardValidationReason.NO_RULE_DETECTED -> ValidationStatus.NO_RULE_DETECTED
                    RewardValidationReason.NO_RULE_MAPPED -> ValidationStatus.NO_RULE_MAPPED
                    RewardValidationReason.ALL_RULES_OK -> ValidationStatus.ALL_RULES_OK
                    RewardValidationReason.CST_TOTAL_NEED_MORE_ITEMS -> ValidationStatus.NEEDS_MORE_ITEMS
                    RewardValidationReason.CST_TOTAL_NEED_HIGHER_SUBTOTAL -> ValidationStatus.NEEDS_HIGHER_SUBTOTAL
                },
                status = when (validateRewardsResponse.status) {
                    // A reward still RESOLVING is shown as UNKNOWN, and RESOLVED_KO becomes
                    // ACTION_REQUIRED. Every constant must be listed because this when is used as
                    // a value.
                    RewardValidationStatus.RESOLVING -> RewardStatus.UNKNOWN
                    RewardValidationStatus.RESOLVED_OK -> RewardStatus.ELIGIBLE
                    RewardValidationStatus.RESOLVED_KO -> RewardStatus.ACTION_REQUIRED
                },
                details = validateRewardsResponse.details?.let {
                    RuleEvaluationDetails(
                        loyaltyDescription = it.loyaltyDescription,
                        loyaltyTitle = it.loyaltyTitle,
                        minimumSpendRequired = it.minimumSpendRequired,
                        missingRequiredItems = it.missingRequiredItems?.map { group ->
                            group?.let { v_2.O(it) }
                        },
                        satisfiedRequiredItems = it.satisfiedRequiredItems?.let { group ->
                            v_2.O(group)
                        },
                    )
                },
                isBogo = validateRewardsResponse.isBogo,
                rewardRulesFeedback = validateRewardsResponse.modal?.let {
                    RewardRuleFeedback(
                        category = when (it.category) {
                            RewardRuleFeedbackCategoryDto.UNKNOWN -> ValidationCategory.UNKNOWN
                            RewardRuleFeedbackCategoryDto.MISSING_ITEMS -> ValidationCategory.MISSING_ITEMS
                            RewardRuleFeedbackCategoryDto.SUB_TOTAL_NOT_REACHED -> ValidationCategory.SUB_TOTAL_NOT_REACHED
                        },
                        checkout = it.checkout,
                        subtitle = it.subtitle,
                        title = it.title,
                        type = when (it.type) {
                            RewardRuleFeedbackTypeDto.UNKNOWN -> ValidationReason.UNKNOWN
                            RewardRuleFeedbackTypeDto.REWARD_DOLLAR_OFF_OR_PERCENT_OFF_ORDER -> ValidationReason.REWARD_DOLLAR_OFF_OR_PERCENT_OFF_ORDER
                            RewardRuleFeedbackTypeDto.REWARD_INTO_MODAL -> ValidationReason.REWARD_INTO_MODAL
                            RewardRuleFeedbackTypeDto.REWARD_MISSING_ITEM -> ValidationReason.REWARD_MISSING_ITEM
                            RewardRuleFeedbackTypeDto.REWARD_SUBTOTAL_NOT_REACHED -> ValidationReason.REWARD_SUBTOTAL_NOT_REACHED
                            RewardRuleFeedbackTypeDto.OFFER_MISSING_ITEM -> ValidationReason.OFFER_MISSING_ITEM
                            RewardRuleFeedbackTypeDto.OFFER_DOLLAR_OFF_OR_PERCENT_OFF_ORDER -> ValidationReason.OFFER_DOLLAR_OFF_OR_PERCENT_OFF_ORDER
                            RewardRuleFeedbackTypeDto.OFFER_ITEM_FREE_OR_REDUCED -> ValidationReason.OFFER_ITEM_FREE_OR_REDUCED
                            RewardRuleFeedbackTypeDto.OFFER_SUBTOTAL_NOT_REACHED -> ValidationReason.OFFER_SUBTOTAL_NOT_REACHED
                            RewardRuleFeedbackTypeDto.PROMO_MISSING_ITEM -> ValidationReason.PROMO_MISSING_ITEM
                            RewardRuleFeedbackTypeDto.PROMO_ITEM_FREE_OR_REDUCED -> ValidationReason.PROMO_ITEM_FREE_OR_REDUCED
                            RewardRuleFeedbackTypeDto.PROMO_DOLLAR_OFF_OR_PERCENT_OFF_ORDER -> ValidationReason.PROMO_DOLLAR_OFF_OR_PERCENT_OFF_ORDER
                            RewardRuleFeedbackTypeDto.PROMO_SUBTOTAL_NOT_REACHED -> ValidationReason.PROMO_SUBTOTAL_NOT_REACHED
                        },
                    )
                },
                rewardType = validateRewardsResponse.type?.let {
                    when (it) {
                        RewardType.UNKNOWN -> ValidationSource.UNKNOWN
                        // The names change here: CUSTOMER_ACCOUNT becomes REWARDS, CAMPAIGN
                        // becomes OFFER and COUPON becomes PROMO_CODE.
                        RewardType.CUSTOMER_ACCOUNT -> ValidationSource.REWARDS
                        RewardType.CAMPAIGN -> ValidationSource.OFFER
                        RewardType.COUPON -> ValidationSource.PROMO_CODE
                    }
                },
            )
        }
    }

    /**
     * This is not an override, so it is reachable only through this class and not through CartApi.
     * Only isPinRequired is kept from the response.
     */
    suspend fun verifyPinRequirementForGiftCard(billingSchemeId: Long, cardNumber: String, isCatering: Boolean): Result<VerifyPinResponse> {
        return cartService.verifyBillingPin(billingSchemeId, VerifyPinRequestDto(cardNumber), isCatering).map { response ->
            VerifyPinResponse(response.isPinRequired)
        }
    }

    /**
     * Sends the auth token with the request. The return type is inferred from toRequestDto, so
     * changing that mapper changes this signature.
     */
    override suspend fun addFavoritesToBasket(basketId: String, faveId: RestaurantId) =
        cartService.getFavoriteBasketProducts(basketId, getAuthTokenString(), AddFavoritesRequestDto(faveId))
            .map { response -> response.toRequestDto() }
}
