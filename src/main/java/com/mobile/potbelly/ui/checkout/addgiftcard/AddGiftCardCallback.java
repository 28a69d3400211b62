/*
 * Feeds add-gift-card events into the AddGiftCardViewModel through one Function1. Kind 0 handles a
 * failed balance lookup, 1 and 3 pass new card and PIN text, and the remaining kinds pass focus
 * changes as booleans.
 */
package com.mobile.potbelly.ui.checkout.addgiftcard;

import kotlin.jvm.functions.Function1;

public final class AddGiftCardCallback implements Function1 {
    public final int kind;
    public final AddGiftCardViewModel viewModel;

    public AddGiftCardCallback(AddGiftCardViewModel addGiftCardViewModel, int i) {
        this.kind = i;
        this.viewModel = addGiftCardViewModel;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must match the kind: a Throwable for 0, a String for 1 and 3, and a Boolean
        // for 2 and for any kind from 4 upward. A null Boolean fails when it is unboxed.
        switch (this.kind) {
            case 0:
                return AddGiftCardViewModel$getGiftCardBalance$1$1.handleBalanceFailure(this.viewModel, (Throwable) obj);
            case 1:
                return AddGiftCardStateConverterKt.onCardNumberChanged(this.viewModel, (String) obj);
            case 2:
                return AddGiftCardStateConverterKt.onCardNumberFocusChanged(this.viewModel, ((Boolean) obj).booleanValue());
            case 3:
                return AddGiftCardStateConverterKt.onPinNumberChanged(this.viewModel, (String) obj);
            default:
                return AddGiftCardStateConverterKt.onPinNumberFocusChanged(this.viewModel, ((Boolean) obj).booleanValue());
        }
    }
}
