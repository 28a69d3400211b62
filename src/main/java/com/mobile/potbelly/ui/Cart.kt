/*
 * Serializable Cart route whose fields all have defaults, so Cart() builds with no arguments;
 * perksCodeToRedeem defaults to empty rather than null.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data class Cart(
    val redeemFlowInitiatedExternally: Boolean = false,
    val itemAddedToBag: Boolean = false,
    val perksMethodOrigin: String = "",
    val perksCodeToRedeem: String? = "",
    val authToken: String? = null
) : Route
