/*
 * Holds an email and password pair, built from a loaded credential.
 */
package com.mobile.potbelly.ui.authentication

data class SaveCredentials(val email: String, val password: String)
