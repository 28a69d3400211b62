/*
 * Holds what sign-in returns, with a nested type for each notification setting, and is read and
 * written as JSON through Moshi.
 */
package com.mobile.potbelly.data.network.model.onboarding

import com.squareup.moshi.JsonClass

/**
 * An absent ContactNumber becomes an empty string while an explicit JSON null stays null; an
 * absent NotificationSettings becomes null.
 */
@JsonClass(generateAdapter = true)
data class SignInResponse(
    val PaytronixAccessToken: String,
    val PaytronixRefreshToken: String,
    val OloAccessToken: String?,
    val FirstName: String,
    val LastName: String,
    val ContactNumber: String? = "",
    val PointBalance: String,
    val AccountBalance: Float,
    val EmailAddress: String,
    val PaytronixCard: String,
    val NotificationSettings: List<UserNotificationSettings>? = null
) {
    
    @JsonClass(generateAdapter = true)
    data class UserNotificationSettings(
        val accountCode: String
    )
}
