package com.mobile.potbelly.data.network.model.onboarding

import com.squareup.moshi.JsonClass

/**
 * Only basketId is optional. Email and password must be present when parsing.
 * Omitting basketId from the JSON leaves it null through the default argument.
 */
@JsonClass(generateAdapter = true)
data class SignInRequest(
    val email: String,
    val password: String,
    val basketId: String? = null
)
