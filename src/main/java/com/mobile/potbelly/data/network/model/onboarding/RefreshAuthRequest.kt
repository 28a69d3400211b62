/*
 * Holds a refresh token and an optional basket id, which is null when omitted.
 */
package com.mobile.potbelly.data.network.model.onboarding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshAuthRequest(
        val refreshToken: String,
        val basketId: String? = null
)
