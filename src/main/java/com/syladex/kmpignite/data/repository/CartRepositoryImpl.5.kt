package com.syladex.kmpignite.data.repository

import com.bumptech.glide.c_2
import g10.a_2
import app.service.api.CartApi
import app.basket.api.BasketApiClient
import app.billing.DeliveryAddress
import app.checkout2.CcsfToken
import cart.CCSFTokenRequestDto
import cart.SetCustomFieldRequestDto
import yl.CustomField

/**
 * Every call requires getCartService() to return a BasketApiClient; any other type makes the cast
 * throw instead of producing a failed Result.
 */
class CartRepositoryImpl : CartApi, a_2 {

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
}
