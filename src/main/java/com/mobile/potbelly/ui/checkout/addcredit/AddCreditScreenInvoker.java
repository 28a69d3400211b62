/*
 * Provides back-navigation actions for three screens as a no-argument Function0 bound to a
 * NavigationHostState. The kind selects the add-credit back click, popping the guest order-placed
 * screen, or leaving payment options.
 */
package com.mobile.potbelly.ui.checkout.addcredit;

import com.mobile.potbelly.ui.checkout.guestorderplaced.GuestOrderAlreadyPlacedComposableKt;
import com.mobile.potbelly.ui.checkout.paymentoptions.PaymentOptionsComposableKt;

import kotlin.jvm.functions.Function0;

import navigation.NavigationHostState;

public final class AddCreditScreenInvoker implements Function0 {
    public final int kind;
    public final NavigationHostState state;

    public AddCreditScreenInvoker(NavigationHostState navigationHostState, int i) {
        this.kind = i;
        this.state = navigationHostState;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 are matched exactly; every other value navigates back from payment
        // options.
        switch (this.kind) {
            case 0:
                return AddCreditComposableKt.onBackClicked(this.state);
            case 1:
                return GuestOrderAlreadyPlacedComposableKt.popBackStackAction(this.state);
            default:
                return PaymentOptionsComposableKt.navigateBack(this.state);
        }
    }
}
