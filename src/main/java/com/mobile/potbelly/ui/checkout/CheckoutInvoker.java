/*
 * Defers one of three checkout actions until invoked, pairing the CheckoutViewModel with a payload
 * whose type depends on kind. The payload is a Payment whose deletion is retried, a RecentOrder
 * shown as confirmation, or a submitted Order2. Both values are captured at construction and held
 * in final fields.
 */
package com.mobile.potbelly.ui.checkout;

import com.mobile.potbelly.compose.checkout.Payment;

import app.entity.RecentOrder;
import app.order.Order2;

import kotlin.jvm.functions.Function0;

public final class CheckoutInvoker implements Function0 {
    public final int kind;
    public final Object payload;
    public final CheckoutViewModel viewModel;

    public CheckoutInvoker(CheckoutViewModel checkoutViewModel, Object obj, int i) {
        this.kind = i;
        this.viewModel = checkoutViewModel;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        // Only kinds 0 and 1 are matched explicitly; every other kind, including negatives, treats
        // the payload as an Order2.
        switch (this.kind) {
            case 0:
                return CheckoutViewModel$deleteDeclinedPaymentMethod$1.retryDeletePaymentMethod(this.viewModel, (Payment) this.payload);
            case 1:
                return CheckoutViewModel$orderAlreadyPlacedFallback$1$2.resetAndShowOrderConfirmation(this.viewModel, (RecentOrder) this.payload);
            default:
                return CheckoutViewModel.onOrderSubmitted(this.viewModel, (Order2) this.payload);
        }
    }
}
