/*
 * Carries the click handler that SecurityScreen's button invokes.
 */
package com.mobile.potbelly.compose.securityjailbreack

data class SecurityScreenState (
    val onClick: () -> Unit,
)
