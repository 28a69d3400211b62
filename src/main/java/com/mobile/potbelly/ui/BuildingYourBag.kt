package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

/**
 * Route arguments for the build-your-bag flow. Fields after [isFavorite] are optional and fall
 * back to their defaults when absent from the serialized form.
 */
@Serializable
data class BuildingYourBag(
    val id: String,
    val vendorId: String,
    val isFavorite: Boolean,
    val resetCart: Boolean = false,
    val isCatering: Boolean = false,
    val method: String = "",
    val handoffMode: String = "pickup",
    val addressId: String = "",
    val addressBuilding: String = "",
    val addressStreetAddress: String = "",
    val addressCity: String = "",
    val addressState: String = "",
    val addressZipCode: String = "",
    val addressPhoneNumber: String = "",
    val addressSpecialInstructions: String = "",
) : Route
