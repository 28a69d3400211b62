/*
 * Holds four instruction and recipient-name settings as an immutable value with generated
 * equality.
 */
package com.mobile.potbelly.compose.menu.product

data class RestaurantSpecialInstructionModel(
    val specialInstructionsMaxLength: Int,
    val supportsSpecialInstructions: Boolean,
    val supportsProductRecipientNames: Boolean,
    val productRecipientNameLabel: String,
)
