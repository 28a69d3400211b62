/*
 * Prefills four fields from firstName, lastName, email and phoneNumber, which must be set before
 * buildSheet runs. On save it checks all four together and passes trimmed values to the listener
 * only if every check passes.
 */
package com.mobile.potbelly.features.checkout.sheets

import android.text.InputType
import com.mobile.potbelly.R
import com.mobile.potbelly.common.FormSheet
import java.util.regex.Pattern

/** The order's contact details; all four are needed and the email must match emailPattern. */
class EditContactInfoSheet : FormSheet() {

    interface Listener {
        fun onContactInfoSaved(firstName: String, lastName: String, emailAddress: String, phoneNumber: String)
    }

    var emailPattern: Pattern? = null
    var firstName: String = ""
    var lastName: String = ""
    var email: String = ""
    var phoneNumber: String = ""
    var listener: Listener? = null

    override fun buildSheet() {
        setTitle(getString(R.string.checkout_contact_info))
        val first = addField(getString(R.string.checkout_first_name_hint), firstName)
        val last = addField(getString(R.string.checkout_last_name_hint), lastName)
        val mail = addField(getString(R.string.email_hint), email, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        val phone = addField(getString(R.string.legacy_phone_hint), phoneNumber, InputType.TYPE_CLASS_PHONE)
        setButton(getString(R.string.legacy_save)) {
            val fields = listOf(first, last, mail, phone)
            // Each blank field shows its own hint as the error, so all missing fields are flagged
            // in one press.
            fields.filter { it.text.isBlank() }.forEach { it.error = it.hint }
            // With no emailPattern the expression compares null with false and passes, so any
            // email is accepted; a set pattern must match the whole trimmed text.
            val emailValid = emailPattern?.matcher(mail.text.toString().trim())?.matches() != false
            // This runs after the blank check, so for an empty email that the pattern rejects, the
            // invalid-email message replaces the hint error.
            if (!emailValid) mail.error = getString(R.string.email_is_invalid)
            val valid = emailValid && fields.none { it.text.isBlank() }
            if (valid) {
                listener?.onContactInfoSaved(
                    first.text.toString().trim(),
                    last.text.toString().trim(),
                    mail.text.toString().trim(),
                    phone.text.toString().filter { it.isDigit() }
                )
            }
            valid
        }
    }
}
