/*
 * Forwards to one of three functions that receive a captured Function0 instead of a view model, so
 * a finish or source callback can be handed on wrapped in a new Function0.
 */
package com.mobile.potbelly.ui.checkout;

import kotlin.jvm.functions.Function0;

public final class CheckoutNestedInvoker implements Function0 {
    public final int kind;
    public final Function0 source;

    public CheckoutNestedInvoker(Function0 function0, int i) {
        this.kind = i;
        this.source = function0;
    }

    @Override
    public final Object invoke() {
        // Kinds other than 0 and 1 all reach invokeOnFinish.
        switch (this.kind) {
            case 0:
                return CheckoutViewModel$setupOrderTracking$2$1.invokeFinishCallback(this.source);
            case 1:
                return CheckoutConverterKt.resolveCheckoutSource(this.source);
            default:
                return CheckoutViewModel.invokeOnFinish(this.source);
        }
    }
}
