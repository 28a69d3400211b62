/*
 * Routes one-argument input events from the add-credit form to the AddCreditViewModel. The kind
 * decides whether the argument is payment-method params, the save-card checkbox state, or a card
 * number string.
 */
package com.mobile.potbelly.ui.checkout.addcredit;

import com.selnonex.olopay.data.IPaymentMethodParams;

import kotlin.jvm.functions.Function1;

public final class AddCreditCallback implements Function1 {
    public final int kind;
    public final AddCreditViewModel viewModel;

    public AddCreditCallback(AddCreditViewModel addCreditViewModel, int i) {
        this.kind = i;
        this.viewModel = addCreditViewModel;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AddCreditConverterKt.onPaymentMethodParamsChanged(this.viewModel, (IPaymentMethodParams) obj);
            case 1:
                // A null Boolean throws here when it is unboxed. Any kind beyond 1 treats the
                // argument as a String.
                return AddCreditConverterKt.onSaveCardCheckedChanged(this.viewModel, ((Boolean) obj).booleanValue());
            default:
                return AddCreditViewModel.updateCardNumber(this.viewModel, (String) obj);
        }
    }
}
