/*
 * A serializable Route with no fields, so its single shared instance carries no arguments.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data object ProfilePaymentMethod : Route
