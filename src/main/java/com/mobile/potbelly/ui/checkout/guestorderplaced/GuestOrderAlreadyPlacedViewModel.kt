/*
 * Exposes one okay event; each button press triggers it for the composable to collect.
 */
package com.mobile.potbelly.ui.checkout.guestorderplaced

import com.mobile.potbelly.ui.BaseViewModel

class GuestOrderAlreadyPlacedViewModel : BaseViewModel() {

    val okayButtonClicked = event<Unit>()

    fun onOkayButtonClicked() = trigger(okayButtonClicked)
}
