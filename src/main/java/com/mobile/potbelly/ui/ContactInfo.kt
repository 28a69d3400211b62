/*
 * Declares ContactInfo as a serializable singleton route with no parameters to pass.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data object ContactInfo : Route
