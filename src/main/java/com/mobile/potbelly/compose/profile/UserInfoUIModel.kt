/*
 * Holds user display data, where the tier name may be null and coins default to zero.
 */
package com.mobile.potbelly.compose.profile

data class UserInfoUIModel(
    val firstName: String,
    val currentTierLevelName: String? = null,
    val coinsBalance: Int = 0
)
