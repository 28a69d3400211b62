/*
 * Receives whole-form validity as an overall flag plus the set of invalid card fields.
 */
package com.selnonex.olopay.controls.callbacks

interface FormValidCallback {
    fun onInputChanged(isValid: kotlin.Boolean, invalidFields: Set<com.selnonex.olopay.data.CardField>?)

    /**
     * Has an empty default body, so implementers must override only onInputChanged.
     */
    fun onValidStateChanged(
        isValid: kotlin.Boolean,
        invalidFields: Set<com.selnonex.olopay.data.CardField>
    ) {
    }
}
