/*
 * Holds a decoded basket response: the required basket, plus untransferred items as strings and
 * errors, both defaulting to null.
 */
package com.mobile.potbelly.data.network.model.basket

import com.mobile.potbelly.data.network.model.ObviLiaResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketResponse(
    val basket: Basket,
    @Json(name = "itemsnottransferred") val itemsNotTransferred: List<String>? = null,
    val errors: List<ObviLiaResponse>? = null
)
