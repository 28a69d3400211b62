/*
 * Serializable Route where returnPreviousScreen defaults to false and email and source default to
 * "".
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data class Authentication(
    val returnPreviousScreen: Boolean = false,
    val email: String = "",
    val source: String = "",
) : Route
