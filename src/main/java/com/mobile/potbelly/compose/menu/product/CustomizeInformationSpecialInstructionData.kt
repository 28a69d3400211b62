/*
 * Bundles an optional restaurant model with recipient and special-instructions text, each paired
 * with its change callback.
 */
package com.mobile.potbelly.compose.menu.product

data class CustomizeInformationSpecialInstructionData(
    val restaurant: RestaurantSpecialInstructionModel?,
    val recipientText: String,
    val onRecipientTextChange: (String) -> Unit,
    val specialInstructionsText: String,
    val onSpecialInstructionsTextChange: (String) -> Unit
)
