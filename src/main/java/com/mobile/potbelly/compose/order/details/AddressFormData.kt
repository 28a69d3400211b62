/*
 * Bundles the complement and instructions text of an address with callbacks that report edits to
 * each field.
 */
package com.mobile.potbelly.compose.order.details

data class AddressFormData(
    val addressComplement: String,
    val addressInstructions: String,
    val onAddressInstructionsChanged: (String) -> Unit,
    val onAddressComplementChanged: (String) -> Unit
)
