/*
 * Serializable singleton route with no arguments, implementing the Route marker interface.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data object RewardsStore : Route
