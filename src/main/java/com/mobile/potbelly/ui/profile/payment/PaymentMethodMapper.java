/*
 * Stateless Function1 that casts each argument to BillingAccount and returns what
 * PaymentMethodViewModel$getPaymentMethods$1$1.invoke$lambda$8 produces for it.
 */
package com.mobile.potbelly.ui.profile.payment;

import kotlin.jvm.functions.Function1;

import app.billing.BillingAccount;

public final class PaymentMethodMapper implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return PaymentMethodViewModel$getPaymentMethods$1$1.invoke$lambda$8((BillingAccount) obj);
    }
}
