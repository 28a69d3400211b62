/*
 * Groups the delivery address, complement and instructions as Compose State with their change
 * callbacks, plus a State flag for showing the address form.
 */
package com.mobile.potbelly.compose.order.details

import androidx.compose.runtime.State

data class DeliveryAddressInformation(
    val deliveryAddress: State<String>,
    val addressComplement: State<String>,
    val addressInstructions: State<String>,
    val onAddressComplementChanged: (String) -> Unit,
    val onAddressInstructionsChanged: (String) -> Unit,
    val showDeliveryAddressForm: State<Boolean>
)
