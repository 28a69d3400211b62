/*
 * Serializable CreateAccount route with five string fields, each defaulting to empty, so any may
 * be omitted.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data class CreateAccount(
    val email: String = "",
    val first: String = "",
    val last: String = "",
    val phone: String = "",
    val source: String = "",
) : Route
