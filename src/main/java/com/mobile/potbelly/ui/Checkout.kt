/*
 * Declares Checkout as a serializable singleton route that carries no arguments.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data object Checkout : Route
