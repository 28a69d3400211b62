// Stand-in for the payment SDK's card entry listener (the SDK is not served).
package com.selnonex.olopay.controls.callbacks

import com.selnonex.olopay.data.CardField
import com.selnonex.olopay.data.ICardFieldState

interface CardInputListener {
    fun onInputChanged(isValid: Boolean, fieldStates: Map<CardField, ICardFieldState>) {}

    fun onValidStateChanged(isValid: Boolean, fieldStates: Map<CardField, ICardFieldState>) {}
}
