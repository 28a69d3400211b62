/*
 * Serializable singleton Route destination that carries no arguments, so every navigation to it is
 * identical.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data object OrderRoute : Route
