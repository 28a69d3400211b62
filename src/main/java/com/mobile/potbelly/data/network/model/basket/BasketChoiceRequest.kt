/*
 * Request body for one choice, written with the keys choiceid and quantity, both required.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BasketChoiceRequest(
    @Json(name = "choiceid")
    val choiceId: Long,
    val quantity: Int
)
