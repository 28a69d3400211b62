/*
 * Reads a custom tip as a decimal number and passes it to the listener only when it parses and is
 * not negative; otherwise the field shows its hint as the error. Cancelling the sheet calls the
 * listener's onDismiss instead.
 */
package com.mobile.potbelly.features.checkout.sheets

import android.content.DialogInterface
import android.text.InputType
import com.mobile.potbelly.R
import com.mobile.potbelly.common.FormSheet

/** Another tip amount; closing the sheet without saving tells the listener so. */
class AddCustomTipSheet : FormSheet() {

    interface Listener {
        fun onTipChanged(tip: Float)
        fun onDismiss()
    }

    var listener: Listener? = null

    override fun buildSheet() {
        setTitle(getString(R.string.checkout_tip_other))
        val amount = addField(
            getString(R.string.checkout_custom_tip_placeholder),
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        )
        setButton(getString(R.string.checkout_save_tip_button)) {
            // "2.5" gives 2.5f, while "-1", "abc" or an empty field give null.
            val tip = amount.text.toString().toFloatOrNull()?.takeIf { it >= 0f }
            if (tip == null) amount.error = amount.hint else listener?.onTipChanged(tip)
            tip != null
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // This runs only when the dialog is cancelled, not after a successful save.
        listener?.onDismiss()
    }
}
