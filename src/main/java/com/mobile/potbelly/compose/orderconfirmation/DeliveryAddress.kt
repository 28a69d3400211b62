package com.mobile.potbelly.compose.orderconfirmation

import da.c_2 as AddressId

/**
 * Only id, building and specialInstructions may be null; street, city, zip and phone are required.
 */
data class DeliveryAddress(
    val id: AddressId?,
    val building: String?,
    val streetAddress: String,
    val city: String,
    val zipCode: String,
    val phoneNumber: String,
    val specialInstructions: String?,
    val isDefault: Boolean
)
