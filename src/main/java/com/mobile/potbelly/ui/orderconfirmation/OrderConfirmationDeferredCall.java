/*
 * Packages an OrderConfirmationViewModel and one argument so a single no-argument invoke() can
 * later run either a redemption continuation or a customer-state handler, chosen by the kind
 * passed at construction.
 */
package com.mobile.potbelly.ui.orderconfirmation;

import com.mobile.potbelly.compose.order.tracking.TrackOrderCustomerState;

import dw.a_2;

public final class OrderConfirmationDeferredCall implements a_2 {
    // Selects which call invoke() makes.
    public final int kind;
    public final OrderConfirmationViewModel viewModel;
    public final Object argument;

    @Override
    public final Object invoke() {
        // Kind 0 casts argument to String and every other kind casts it to
        // TrackOrderCustomerState, so an argument of the wrong type throws ClassCastException only
        // when invoke() runs.
        switch (this.kind) {
            case 0:
                return OrderConfirmationViewModel$fetchUserProfileForRedemption$1.continueRedemption(this.viewModel, (String) this.argument);
            default:
                return OrderConfirmationViewModel.onCustomerStateChanged(this.viewModel, (TrackOrderCustomerState) this.argument);
        }
    }

    public OrderConfirmationDeferredCall(OrderConfirmationViewModel orderConfirmationViewModel, Object obj, int i) {
        this.kind = i;
        this.viewModel = orderConfirmationViewModel;
        this.argument = obj;
    }
}
