/*
 * Parameterless, serializable route for the order history destination within the profile.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data object ProfileOrderHistory: Route
