package com.syladex.kmpignite.data.repository

import address.toAddressDetails
import cart.ApplyRewardsRequestDto
import cart.BillingSchemeDto
import cart.BillingSchemesDto
import cart.CreateCartRequestDto
import cart.CreateFaveOrderCartRequestDto
import cart.CreatePreviousOrderCartRequestDto
import com.bumptech.glide.c_2
import app.service.api.CartApi
import app.checkout2.LoyaltyReward
import org.koin.core.component.KoinComponent
import payment.toPaymentDetails
import vendor.RestaurantId

class CartRepositoryImpl : CartApi, KoinComponent {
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


}
