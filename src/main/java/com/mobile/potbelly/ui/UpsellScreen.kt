/*
 * Serializable route carrying the added item's name and optional perks details.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data class UpsellScreen(
    val perksMethodOrigin: String = "",
    val itemNameAdded: String,
    val perksCodeToRedeem: String? = ""
): Route
