/*
 * Serializable Route holding a perks code and its method origin, both as strings.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data class PerksProductSelection(
    val perksCode: String,
    val perksMethodOrigin: String
) : Route
