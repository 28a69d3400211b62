package com.mobile.potbelly.data.network.model.user

import com.squareup.moshi.JsonClass

/**
 * An offer shown on the older perks screen; every key may be absent.
 */
@JsonClass(generateAdapter = true)
data class UserOffer(
    val header: String?,
    val body: String?,
    val imageUrl: String?
)
