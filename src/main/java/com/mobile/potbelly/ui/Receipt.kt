/*
 * A serializable Route carrying an id and catering flag, both defaulted so callers may omit them.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data class Receipt(
    val id: String = "",
    val isCatering: Boolean = false
) : Route
