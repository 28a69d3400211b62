/*
 * Serializable Route with one flag, isSecondary, which defaults to false.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data class AddCredit(val isSecondary: Boolean = false) : Route
