package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a no-argument constructor works and missing fields decode.
 */
@Serializable
data class OrderDetails(
    val showLocationPermission: Boolean = false,
    val returnToOriginatedScreen: Boolean = false,
    val showTimingSection: Boolean = false,
    val isCatering: Boolean = false,
    // Product info
    val categoryName: String = "",
    val productName: String = "",
    // Passed by the bag's change-order actions.
    val isChangeMode: Boolean = false,
    // Passed by the rewards store's location hand-off.
    val showLocationSearch: Boolean = false,
    val isRedeemChecked: Boolean = false,
) : Route
