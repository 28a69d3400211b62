/*
 * Serializable Route destination whose only argument, the String route, may be omitted when
 * navigating.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data class Perks(
    val route: String = ""
) : Route
