/*
 * Holds one delivery address, whose id is an arbitrary-precision decimal imported under the alias
 * AddressId and may be null.
 */
package com.mobile.potbelly.compose.orderconfirmation

import com.ionspin.kotlin.bignum.decimal.BigDecimal as AddressId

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
