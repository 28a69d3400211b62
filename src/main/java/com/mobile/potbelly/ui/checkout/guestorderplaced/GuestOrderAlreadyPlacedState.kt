/*
 * Holds the two callbacks the sheet and its okay button invoke.
 */
package com.mobile.potbelly.ui.checkout.guestorderplaced

data class GuestOrderAlreadyPlacedState(
    val onDismissRequest: () -> Unit,
    val onOkayButtonClicked: () -> Unit,
)
