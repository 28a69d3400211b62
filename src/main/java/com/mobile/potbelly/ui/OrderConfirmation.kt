package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so OrderConfirmation() is a valid route with no arguments.
 */
@Serializable
data class OrderConfirmation(
    val id: String = "",
    val oloId: String = "",
    val r: String = "",
    val isCatering: Boolean = false,
) : Route
