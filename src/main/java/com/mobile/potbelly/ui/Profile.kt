/*
 * Declares the profile destination as a parameterless, serializable navigation route.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data object Profile: Route
