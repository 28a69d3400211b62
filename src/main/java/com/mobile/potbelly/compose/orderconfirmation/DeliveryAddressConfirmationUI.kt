/*
 * Describes a delivery address for display on the confirmation screen.
 */
package com.mobile.potbelly.compose.orderconfirmation

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * The id uses the imported BigDecimal alias and may be null, like building and
 * specialInstructions.
 */
data class DeliveryAddressConfirmationUI(
    val id: RestaurantId?,
    val building:String?,
    val streetAddress: String,
    val city: String,
    val zipCode: String,
    val phoneNumber: String,
    val specialInstructions: String?,
    val isDefault: Boolean
)
