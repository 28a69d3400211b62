/*
 * Serializable route value naming a restaurant and whether catering applies.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data class StoreDetails(val restaurantId: String, val isCatering: Boolean): Route
