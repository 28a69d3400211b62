/*
 * Wraps two observable states in a zero-argument callback returning a boxed Boolean: kind 0 calls
 * the cart drawer's upsell-container check and any other kind the checkout screen's
 * secondary-payment check, both given the states in left, right order.
 */
package com.mobile.potbelly.compose.cart;

import com.mobile.potbelly.compose.checkout.CheckoutScreenKt;

import runtime.ObservableState;

public final class CartPredicate implements functions.Function0 {
    public final int kind;
    public final ObservableState leftState;
    public final ObservableState rightState;

    public CartPredicate(ObservableState observableState, ObservableState observableState2, int i) {
        this.kind = i;
        this.leftState = observableState;
        this.rightState = observableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(CartDrawerScreenKt.isUpsellContainerSame(this.leftState, this.rightState));
            default:
                return Boolean.valueOf(CheckoutScreenKt.hasSecondaryPayment(this.leftState, this.rightState));
        }
    }
}
