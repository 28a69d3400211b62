/*
 * Holds a PaymentMethodScreenState so that one of four payment-method actions can be run later
 * through a no-argument invoke.
 */
package com.mobile.potbelly.compose.profile.payment;

public final class PaymentMethodStateProvider implements dw.a_2 {

    public final int kind;
    public final PaymentMethodScreenState state;

    public PaymentMethodStateProvider(PaymentMethodScreenState paymentMethodScreenState,
                                      int n) {

        this.kind = n;
        this.state = paymentMethodScreenState;
    }

    @Override
    public final Object invoke() {

        // 0 calls invokeFetchPaymentMethods, 1 invokeConfirmDeleteCard, 2 invokeHideDeleteDialog,
        // and any other value invokeDismissDeleteDialog, each on the same state.
        switch (kind) {
            case 0:
                return PaymentMethodScreenKt
                        .invokeFetchPaymentMethods(state);
            case 1:
                return PaymentMethodScreenKt
                        .invokeConfirmDeleteCard(state);
            case 2:
                return PaymentMethodScreenKt
                        .invokeHideDeleteDialog(state);
            default:
                return PaymentMethodScreenKt
                        .invokeDismissDeleteDialog(state);
        }
    }
}
