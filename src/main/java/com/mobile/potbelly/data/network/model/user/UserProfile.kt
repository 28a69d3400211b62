/*
 * Holds a user's profile as nullable strings; Moshi generates its adapter, and both opt-in flags
 * default to false when absent.
 */
package com.mobile.potbelly.data.network.model.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfile(
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val birthday: String?,
    val smsOptin: Boolean = false,
    val emailOptin: Boolean = false
)
