/*
 * A serializable data object Route; having no properties, it serializes without any argument
 * values.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data object ResetPassword : Route
