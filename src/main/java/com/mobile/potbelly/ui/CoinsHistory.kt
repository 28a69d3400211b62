/*
 * Declares CoinsHistory as an argument-free serializable route, one shared object instance.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data object CoinsHistory : Route
