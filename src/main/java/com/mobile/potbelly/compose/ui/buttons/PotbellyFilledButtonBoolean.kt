/*
 * Holds on/off flags for a filled button, all defaulting to true.
 */
package com.mobile.potbelly.compose.ui.buttons

data class PotbellyFilledButtonBoolean(
    val enabled: Boolean = true,
    val fillMaxWidth: Boolean = true,
    val singleLine: Boolean = true,
)
