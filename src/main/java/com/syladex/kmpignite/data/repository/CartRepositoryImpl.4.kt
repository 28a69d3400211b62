package com.syladex.kmpignite.data.repository

import app.service.api.CartApi
import balance.toBalanceModel
import cart.GiftCardBalanceRequestDto
import cart.RemoveCouponRequestDto
import com.bumptech.glide.toPaymentIntent
import com.google.common.util.concurrent.mapToCardModel
import app.checkout2.PromotionType
import di.InjectionComponent
import loyalty.toSchemeModel
import payment.toPaymentDetails
import service.CartService

/**
 * Each call goes through getCartService() and converts the DTO only on success. A failed Result is
 * returned unchanged, without running the mapper.
 */
class CartRepositoryImpl : CartApi, InjectionComponent {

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

}
