package com.mobile.potbelly.compose.order.details

import s1.w2_2

/**
 * Only the two editable fields have change callbacks; deliveryAddress and showDeliveryAddressForm
 * have none.
 */
data class DeliveryAddressInformation(
    val deliveryAddress: w2_2<String>,
    val addressComplement: w2_2<String>,
    val addressInstructions: w2_2<String>,
    val onAddressComplementChanged: (String) -> Unit,
    val onAddressInstructionsChanged: (String) -> Unit,
    val showDeliveryAddressForm: w2_2<Boolean>
)
