/*
 * Declares a serializable Route as a singleton data object with no arguments.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data object DebugHelper : Route
