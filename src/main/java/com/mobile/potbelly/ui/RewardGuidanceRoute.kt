/*
 * A serializable Route holding two string arguments, each defaulting to empty when omitted.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data class RewardGuidanceRoute(
    val promoCode: String = "",
    val perksMethodOrigin: String = ""
) : Route
