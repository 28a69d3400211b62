/*
 * A stateless serializable Route whose single shared instance carries no arguments.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data object ResetPasswordConfirmation : Route
