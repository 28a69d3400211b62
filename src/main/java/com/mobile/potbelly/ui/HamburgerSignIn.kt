/*
 * Serializable Route object without parameters; its data object equality compares by type only.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data object HamburgerSignIn : Route
