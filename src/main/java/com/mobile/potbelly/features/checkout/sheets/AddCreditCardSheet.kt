/*
 * Collects a new card in four text fields plus, for a signed-in user, a save checkbox, and on the
 * button press checks every field before building a CreditCard for the listener. isSignedIn must
 * be set before buildSheet runs, because the checkbox is only added at that point. Each invalid
 * field gets its own error in the same pass, and the listener hears nothing unless all checks
 * pass.
 */
package com.mobile.potbelly.features.checkout.sheets

import android.text.InputType
import com.mobile.potbelly.R
import com.mobile.potbelly.common.FormSheet
import com.mobile.potbelly.domain.order.model.payment.CreditCard

/**
 * A new card: number, expiry (MM/YY), CVV and ZIP code; a signed-in user may save it on file.
 */
class AddCreditCardSheet : FormSheet() {

    interface Listener {
        fun onCreditCardAdded(newCreditCard: CreditCard)
    }

    var isSignedIn = false
    var listener: Listener? = null

    override fun buildSheet() {
        setTitle(getString(R.string.checkout_add_credit_debit_card))
        val number = addField(getString(R.string.legacy_card_number), inputType = InputType.TYPE_CLASS_NUMBER)
        val expiry = addField(getString(R.string.legacy_expiry_hint), inputType = InputType.TYPE_CLASS_DATETIME)
        val cvv = addField(getString(R.string.legacy_cvv), inputType = InputType.TYPE_CLASS_NUMBER)
        val zip = addField(getString(R.string.legacy_zip), inputType = InputType.TYPE_CLASS_NUMBER)
        val save = if (isSignedIn) addCheckBox(getString(R.string.save_card_for_future_use)) else null
        setButton(getString(R.string.legacy_save)) {
            // Spaces and dashes are dropped before counting, so "1234 5678 9012 3456" counts as 16
            // digits and passes the 13 to 19 check.
            val digits = number.text.toString().filter { it.isDigit() }
            val parts = expiry.text.toString().split("/")
            // Expiry "07/25" splits into "07" and "25": month becomes 7, and a month outside
            // 1..12, a non-number or a missing slash gives null.
            val month = parts.getOrNull(0)?.trim()?.toIntOrNull()?.takeIf { it in 1..12 }
            // A two-digit year is moved into the 2000s, so 25 becomes 2025, while a four-digit
            // year such as 2031 is kept as it is.
            val year = parts.getOrNull(1)?.trim()?.toIntOrNull()?.let { if (it < 100) 2000 + it else it }
            if (digits.length !in 13..19) number.error = getString(R.string.card_number_incomplete)
            // The expiry field shows its own hint text as the error message.
            if (month == null || year == null) expiry.error = expiry.hint
            if (cvv.text.length !in 3..4) cvv.error = cvv.hint
            if (zip.text.isBlank()) zip.error = zip.hint
            // valid repeats the checks above, so the errors shown and the result agree; it also
            // guarantees that month!! and year!! below are non-null.
            val valid = digits.length in 13..19 && month != null && year != null &&
                cvv.text.length in 3..4 && zip.text.isNotBlank()
            if (valid) {
                listener?.onCreditCardAdded(
                    CreditCard(digits, month!!, year!!, cvv.text.toString(), zip.text.toString().trim(), save?.isChecked == true)
                )
            }
            valid
        }
    }
}
