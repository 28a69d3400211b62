/*
 * Argument-free serializable singleton route; as a data object, its toString is its name.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data object Scan : Route
