/*
 * Shows one text field prefilled with the basket's stored delivery instructions and hands the
 * trimmed text back with the basket on save. basket must be set before buildSheet runs; otherwise
 * the field starts empty and nothing is reported.
 */
package com.mobile.potbelly.features.checkout.sheets

import com.mobile.potbelly.R
import com.mobile.potbelly.common.FormSheet
import com.mobile.potbelly.data.network.model.basket.Basket

/** The driver's instructions for a delivery, starting from the ones the address has. */
class AddDeliveryInstructionsSheet : FormSheet() {

    interface Listener {
        fun onDeliveryInstructionsSaved(basket: Basket, deliveryInstructions: String?)
    }

    var basket: Basket? = null
    var listener: Listener? = null

    override fun buildSheet() {
        setTitle(getString(R.string.delivery_instructions))
        val instructions = addField(getString(R.string.delivery_instructions), basket?.deliveryAddress?.deliveryInstructions)
        setButton(getString(R.string.legacy_save)) {
            // Blank input becomes null, so clearing the field reports no instructions; the button
            // yields true even when basket is null.
            basket?.let { listener?.onDeliveryInstructionsSaved(it, instructions.text.toString().trim().ifBlank { null }) }
            true
        }
    }
}
