/*
 * Holds the display data for one available reward as a plain value. Equality and copy compare and
 * carry every field.
 */
package com.mobile.potbelly.compose.perk.rewards

const val TINY_NAME_ONLINE_ONLY = "online"

/**
 * tinyName defaults to null, so callers can leave it out.
 */
data class AvailableRewardUIModel(
    val label: String,
    val description: String,
    val applied: Boolean,
    val expirationDate: String,
    val availableOnline: Boolean,
    val availableOffline: Boolean,
    val perksCode: String?,
    val imageUrl: String?,
    val shortNameLabel: String,
    val allowRedemption: Boolean,
    val reference: String,
    val tinyName: String? = null
)
