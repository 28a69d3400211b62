/*
 * Holds the paytronixToken and paytronixCard values every instance needs plus optional profile
 * fields defaulting to null; generateAdapter = true has Moshi use UserProfileRequestJsonAdapter.
 */
package com.mobile.potbelly.data.network.model.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileRequest(
    val paytronixToken: String,
    val paytronixCard: String,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val phone: String? = null,
    val birthday: String? = null,
    val smsOptin: Boolean? = null,
    val emailOptin: Boolean? = null,
    val password: String? = null
)
