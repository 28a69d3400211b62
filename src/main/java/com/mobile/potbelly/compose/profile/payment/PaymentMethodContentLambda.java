/*
 * Wraps the billing-account and payment-method screen functions as a two-argument callable that
 * holds a PaymentMethodScreenState and an int.
 */
package com.mobile.potbelly.compose.profile.payment;

import kotlin.jvm.functions.Function2;

import s1.n;

public final class PaymentMethodContentLambda implements Function2 {

    public final int kind;

    public final PaymentMethodScreenState state;
    public final int index;

    /**
     * i becomes index and the trailing n becomes kind. state is passed first to either target, and
     * index second.
     */
    public PaymentMethodContentLambda(PaymentMethodScreenState paymentMethodScreenState,
                                      int i, int n) {

        this.kind = n;
        this.state = paymentMethodScreenState;
        this.index = i;
    }

    @Override
    public final Object invoke(Object _composer, Object integerValue) {

        int intValue;
        // Kind 0 calls invokeBillingAccountScreen; any other value calls
        // invokePaymentMethodScreen. Both branches cast invoke's arguments the same way, so a null
        // second argument throws NullPointerException when unboxed.
        switch (kind) {
            case 0:
                n composer = (n) _composer;
                intValue = (Integer) integerValue;
                return PaymentMethodScreenKt
                        .invokeBillingAccountScreen(state,
                                index,
                                composer,
                                intValue);
            default:
                n composer2 = (n) _composer;
                intValue = (Integer) integerValue;
                return PaymentMethodScreenKt
                        .invokePaymentMethodScreen(state,
                                index,
                                composer2,
                                intValue);
        }
    }
}
