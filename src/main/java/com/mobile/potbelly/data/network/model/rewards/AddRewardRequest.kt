/*
 * Request body pairing a membership id, keyed membershipid in JSON, with reference strings.
 */
package com.mobile.potbelly.data.network.model.rewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddRewardRequest(
    @Json(name = "membershipid")
    val membershipId: Long,
    val references: List<String>
)
