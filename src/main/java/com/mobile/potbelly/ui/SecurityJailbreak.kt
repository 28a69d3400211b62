/*
 * Serializable singleton route that holds no data, implementing the Route marker interface.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data object SecurityJailbreak : Route
