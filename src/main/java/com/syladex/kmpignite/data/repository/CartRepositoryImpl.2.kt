package com.syladex.kmpignite.data.repository

import app.service.api.CartApi
import app.basket.api.BasketApiClient
import cart.AddMembershipRequestDto
import cart.AddRecentOrderToBasketDto
import cart.AddUpsellPostItemDto
import cart.AddUpsellsRequestDto
import cart.ApplyCompensationRequestDto
import cart.ApplyCouponRequestDto
import cart.CartDto
import app.checkout2.CartProduct
import app.checkout2.LoyaltyScheme
import app.checkout2.PromotionType
import app.checkout2.UpsellItem
import com.bumptech.glide.c_2
import g10.a_2
import app.util.ActionEvent
import util.toRequestDto

/**
 * Every call casts getCartService() to BasketApiClient, so any other service type throws
 * ClassCastException instead of returning a failed Result.
 */
class CartRepositoryImpl : CartApi, a_2 {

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
}
