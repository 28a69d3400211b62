/*
 * Packs eight single-argument checkout callbacks into one Function1. The kind fixed at
 * construction decides which view-model or converter function each invoke call forwards to. The
 * shared CheckoutViewModel always goes first, and the argument is cast to the type that branch
 * expects. Kinds 0 to 3 take a Throwable and route failures, 4 and 5 carry tip changes, and the
 * rest submit an order for a payment method.
 */
package com.mobile.potbelly.ui.checkout;

import com.mobile.potbelly.compose.checkout.TipType;
import com.selnonex.olopay.data.IPaymentMethod;

import kotlin.jvm.functions.Function1;

public final class CheckoutCallback implements Function1 {
    public final int kind;
    public final CheckoutViewModel viewModel;

    public CheckoutCallback(CheckoutViewModel checkoutViewModel, int i) {
        this.kind = i;
        this.viewModel = checkoutViewModel;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any kind outside 0 to 6 falls to split-order submission, so kind 7 and kind 42 behave
        // alike. An argument of the wrong type for the chosen kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                return CheckoutViewModel$deleteDeclinedPaymentMethod$1.logDeleteFailure(this.viewModel, (Throwable) obj);
            case 1:
                return CheckoutViewModel$submitOrder$1$1.reportSubmitFailure(this.viewModel, (Throwable) obj);
            case 2:
                return CheckoutViewModel$submitSplitOrder$1$1.handleSplitOrderFailure(this.viewModel, (Throwable) obj);
            case 3:
                return CheckoutViewModel$updateTip$1$1.showTipError(this.viewModel, (Throwable) obj);
            case 4:
                return CheckoutConverterKt.onTipTypeChanged(this.viewModel, (TipType) obj);
            case 5:
                // A null Double throws NullPointerException here when it is unboxed.
                return CheckoutConverterKt.onTipAmountChanged(this.viewModel, ((Double) obj).doubleValue());
            case 6:
                return CheckoutViewModel.submitOrderForMethod(this.viewModel, (IPaymentMethod) obj);
            default:
                return CheckoutViewModel.submitSplitOrderForMethod(this.viewModel, (IPaymentMethod) obj);
        }
    }
}
