/*
 * Takes one promo code and trims it, then either marks the field with an error and yields false,
 * or passes the code to the listener and yields true.
 */
package com.mobile.potbelly.features.checkout.sheets

import com.mobile.potbelly.R
import com.mobile.potbelly.common.FormSheet

/** A promo code for the bag. */
class AddPromoSheet : FormSheet() {

    interface Listener {
        fun onPromoAdded(promo: String)
    }

    var listener: Listener? = null

    override fun buildSheet() {
        setTitle(getString(R.string.enter_promo_code))
        val code = addField(getString(R.string.enter_promo_code))
        setButton(getString(R.string.legacy_apply)) {
            // Whitespace-only input trims to empty and fails.
            val promo = code.text.toString().trim()
            if (promo.isEmpty()) {
                code.error = getString(R.string.enter_promo_code_error)
                false
            } else {
                listener?.onPromoAdded(promo)
                true
            }
        }
    }
}
