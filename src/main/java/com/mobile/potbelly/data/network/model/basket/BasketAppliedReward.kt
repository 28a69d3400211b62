/*
 * Holds one reward applied to a basket; the JSON key rewardid maps to rewardId.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BasketAppliedReward(
    @Json(name = "rewardid") val rewardId: Long,
    val reference: String,
    val label: String
)
