/*
 * Sets the guest sign-up flag when true is emitted; false is ignored, so the flag can only turn on
 * here.
 */
package com.mobile.potbelly.ui.orderconfirmation

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that reacts to guest-user sign-up completion.
 */
class GuestSignUpCollector(
    private val viewModel: OrderConfirmationViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            viewModel._hasGuestUserSignedUp.value = true
        }
    }
}
