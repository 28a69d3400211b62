/*
 * Wraps one of two no-argument actions behind Function0 and casts the untyped payload at invoke
 * time: to a CheckoutViewModel for kind 0, and to a NavigationHostState for any other kind.
 */
package com.mobile.potbelly.ui.checkout;

import kotlin.jvm.functions.Function0;

import navigation.NavigationHostState;

public final class CheckoutCompleteInvoker implements Function0 {
    public final int kind;
    public final Object payload;

    public CheckoutCompleteInvoker(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        // A payload of the wrong type for its kind fails with ClassCastException only when
        // invoked, not at construction.
        switch (this.kind) {
            case 0:
                return CheckoutViewModel$onCompleteCheckout$1$1.invokeOnCompleteCheckout((CheckoutViewModel) this.payload);
            default:
                return CheckoutComposableKt.checkoutRoute((NavigationHostState) this.payload);
        }
    }
}
