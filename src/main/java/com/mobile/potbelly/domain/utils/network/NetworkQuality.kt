/*
 * Holds down and up bandwidth in kbps, an optional signal strength and validation state.
 */
package com.mobile.potbelly.domain.utils.network

data class NetworkQuality(
    val downlinkKbps: Int,
    val uplinkKbps: Int,
    val signalStrength: Int?,
    val isValidated: Boolean
)
