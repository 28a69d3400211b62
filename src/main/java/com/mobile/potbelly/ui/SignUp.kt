/*
 * Defines a serializable Route that carries one source string, which callers may omit.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data class SignUp(val source: String = ""): Route
