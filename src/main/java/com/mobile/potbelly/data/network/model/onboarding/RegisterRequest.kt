/*
 * Carries sign-up details: seven required fields, plus a birthday and basket id that default to
 * null.
 */
package com.mobile.potbelly.data.network.model.onboarding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterRequest(
        val firstName: String,
        val lastName: String,
        val email: String,
        val password: String,
        val phone: String,
        val smsOptIn: Boolean,
        val emailOptIn: Boolean,
        val birthday: String? = null,
        val basketId: String? = null
)
