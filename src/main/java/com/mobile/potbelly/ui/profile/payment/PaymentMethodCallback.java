/*
 * Dispatches one Function1 argument to one of four static calls chosen by kind. The untyped target
 * is cast differently depending on which call runs.
 */
package com.mobile.potbelly.ui.profile.payment;

import com.mobile.potbelly.compose.profile.payment.BillingAccountUIModel;

import kotlin.jvm.functions.Function1;

public final class PaymentMethodCallback implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * Cast to PaymentMethodViewModel for kinds 0 to 2 and to BillingAccountUIModel otherwise. The
     * constructor does not check that the two agree.
     */
    public final Object target;

    public PaymentMethodCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 2 each cast the argument to Throwable.
                return PaymentMethodViewModel$deletePaymentMethod$1$1.onError$lambda$1$lambda$0((PaymentMethodViewModel) this.target, (Throwable) obj);
            case 1:
                return PaymentMethodViewModel$getPaymentMethods$1$1.onError$lambda$12$lambda$11((PaymentMethodViewModel) this.target, (Throwable) obj);
            case 2:
                return PaymentMethodViewModel$setDefaultPaymentMethod$1$1.onError$lambda$1$lambda$0((PaymentMethodViewModel) this.target, (Throwable) obj);
            // The default compares nothing itself; it passes the stored BillingAccountUIModel and
            // the argument, also cast to BillingAccountUIModel, to the target.
            default:
                return PaymentMethodViewModel$deletePaymentMethod$1$1.invoke$lambda$1$lambda$0((BillingAccountUIModel) this.target, (BillingAccountUIModel) obj);
        }
    }
}
