/*
 * Models the JSON body for adding products to a basket.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddToBasketRequest(
	val products: List<ProductRequest>,
) {
	/**
	 * Wire names are lowercase; the two trailing nullable fields default to null when absent.
	 */
	@JsonClass(generateAdapter = true)
	data class ProductRequest(
		@Json(name = "productid") val productId: Long,
		val quantity: Int,
		val choices: List<BasketChoiceRequest>,
		@Json(name = "specialinstructions") val specialInstructions: String? = null,
		val recipient: String? = null,
	)
}
