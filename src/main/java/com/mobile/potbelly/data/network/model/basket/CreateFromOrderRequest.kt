/*
 * JSON request with an order reference, an id and a flag; @Json maps two properties to lowercase
 * keys.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateFromOrderRequest(
    @Json(name = "orderref") val orderRef: String,
    val id: String,
    @Json(name = "ignoreunavailableproducts") val ignoreUnvailableProducts: Boolean
)
