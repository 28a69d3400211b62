/*
 * Parameterless, serializable route for the account destination within the profile section.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data object ProfileMyAccount: Route
