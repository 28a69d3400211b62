/*
 * Defines Splash as a serializable Route with no fields, one shared singleton instance.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data object Splash: Route
