/*
 * Applies one of two navigation-option setups for returning to checkout from payment options. The
 * argument is cast to NavOptionsBuilder before the switch, so a wrong type fails for every kind.
 */
package com.mobile.potbelly.ui.checkout.paymentoptions;

import kotlin.jvm.functions.Function1;

import navigation.NavOptionsBuilder;

public final class PaymentOptionsCallback implements Function1 {
    public final int kind;

    public PaymentOptionsCallback(int i) {
        this.kind = i;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) obj;
        // Kind 0 uses the first nested setup and every other kind uses the second.
        switch (this.kind) {
            case 0:
                return PaymentOptionsComposableKt$paymentOptionsComposable$1$3$1.navigateToCheckout(navOptionsBuilder);
            default:
                return PaymentOptionsComposableKt$paymentOptionsComposable$1$4$1.navigateToCheckout(navOptionsBuilder);
        }
    }
}
