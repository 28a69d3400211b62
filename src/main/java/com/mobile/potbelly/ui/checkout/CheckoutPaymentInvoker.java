/*
 * Captures a view model, payment method and amount so that an order can be resubmitted later
 * without arguments. Kind 0 resubmits a single order and any other kind resubmits a split order.
 */
package com.mobile.potbelly.ui.checkout;

import com.selnonex.olopay.data.IPaymentMethod;

import kotlin.jvm.functions.Function0;

public final class CheckoutPaymentInvoker implements Function0 {
    public final int kind;
    public final IPaymentMethod paymentMethod;
    /**
     * This is a boxed Long, so the amount may be null; it is passed unchanged to whichever
     * resubmit function runs.
     */
    public final Long amount;
    public final CheckoutViewModel viewModel;

    public CheckoutPaymentInvoker(CheckoutViewModel checkoutViewModel, IPaymentMethod iPaymentMethod, Long l, int i) {
        this.kind = i;
        this.viewModel = checkoutViewModel;
        this.paymentMethod = iPaymentMethod;
        this.amount = l;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CheckoutViewModel$submitOrder$1$1.resubmitOrder(this.viewModel, this.paymentMethod, this.amount);
            default:
                return CheckoutViewModel$submitSplitOrder$1$1.resubmitSplitOrder(this.viewModel, this.paymentMethod, this.amount);
        }
    }
}
