package com.syladex.kmpignite.data.repository

import address.DeliveryAddress
import cache.CacheStore
import cart.SetHandoffMethodRequestDto
import cart.SetOnPremiseDetailsRequestDto
import cart.SetTipAmountDto
import app.checkout2.DeliveryMode
import app.checkout2.SubmitSinglePaymentRequest
import com.bumptech.glide.c_2
import di.InjectionComponent
import app.service.api.CartApi
import mapping.toFormSpec

/**
 * Each call builds its request, then forwards basketId and isCatering unchanged to the cart
 * service; only a successful response is passed through c_2.N.
 */
class CartRepositoryImpl : CartApi, InjectionComponent {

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
}
