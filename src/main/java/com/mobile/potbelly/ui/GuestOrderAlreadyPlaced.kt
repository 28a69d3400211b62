/*
 * Argument-free Route declared as a serializable data object, giving a single instance.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data object GuestOrderAlreadyPlaced : Route
