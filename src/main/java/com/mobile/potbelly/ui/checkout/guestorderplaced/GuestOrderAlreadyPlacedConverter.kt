/*
 * Builds screen state from the view model: dismiss passes straight through, okay clicks call the
 * view model.
 */
package com.mobile.potbelly.ui.checkout.guestorderplaced

fun GuestOrderAlreadyPlacedViewModel.toState(
    onDismissRequest: () -> Unit,
) = GuestOrderAlreadyPlacedState(
    onDismissRequest = onDismissRequest,
    onOkayButtonClicked = { onOkayButtonClicked() }
)
