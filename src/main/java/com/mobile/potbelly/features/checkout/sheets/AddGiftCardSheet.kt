/*
 * Collects a gift card number and PIN, keeps only the digits of the number, and passes both to the
 * listener only when the number has at least four digits and the PIN is not empty. Both fields are
 * checked on each press, so both errors can show at once.
 */
package com.mobile.potbelly.features.checkout.sheets

import android.text.InputType
import com.mobile.potbelly.R
import com.mobile.potbelly.common.FormSheet

/** A gift card's number and PIN, to look up its balance. */
class AddGiftCardSheet : FormSheet() {

    interface Listener {
        fun onGiftCardAdded(cardNumber: String, cardPin: String)
    }

    var listener: Listener? = null

    override fun buildSheet() {
        setTitle(getString(R.string.add_gift_card))
        val number = addField(getString(R.string.add_gift_card_card_number_label), inputType = InputType.TYPE_CLASS_NUMBER)
        val pin = addField(getString(R.string.add_gift_card_pin_label), inputType = InputType.TYPE_CLASS_NUMBER)
        setButton(getString(R.string.add_gift_card)) {
            // Non-digits are removed, so "1234-5678" becomes "12345678".
            val cardNumber = number.text.toString().filter { it.isDigit() }
            val cardPin = pin.text.toString().trim()
            // A number shorter than four digits has no last four to show.
            if (cardNumber.length < 4) number.error = getString(R.string.add_gift_card_card_number_error)
            if (cardPin.isEmpty()) pin.error = getString(R.string.add_gift_card_pin_error)
            // The same two conditions that set the errors decide the result, so the listener is
            // called only when no error was set.
            val valid = cardNumber.length >= 4 && cardPin.isNotEmpty()
            if (valid) listener?.onGiftCardAdded(cardNumber, cardPin)
            valid
        }
    }
}
