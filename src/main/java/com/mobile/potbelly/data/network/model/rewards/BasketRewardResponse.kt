package com.mobile.potbelly.data.network.model.rewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key schemes maps to memberships, and the list must be present.
 */
@JsonClass(generateAdapter = true)
class BasketRewardResponse(
    @Json(name = "schemes")
    val memberships: List<RewardsMembership>
)
