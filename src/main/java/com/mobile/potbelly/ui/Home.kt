/*
 * Serializable singleton Route with no fields, needing no arguments to construct or decode.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data object Home : Route
