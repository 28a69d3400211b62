package com.syladex.kmpignite.data.repository

import app.service.api.CartApi
import app.service.api.StorageApi
import billing.DeliveryAddress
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
import id.CartService
import mapper.toRequestDto
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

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
}
