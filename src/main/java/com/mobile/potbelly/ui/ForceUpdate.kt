/*
 * Serializable singleton Route with no fields, so every use encodes identically.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data object ForceUpdate : Route
