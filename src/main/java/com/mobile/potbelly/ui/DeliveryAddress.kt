/*
 * A serializable Route that carries the catering flag and an optional wanted time, which defaults
 * to null.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryAddress(val isCatering: Boolean, val timeWanted: String? = null): Route
