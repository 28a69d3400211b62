/*
 * Supplies the bodies of four navigation destinations through one four-argument composable lambda.
 * The captured NavigationHostState is combined with the scope, request, Composer and integer
 * passed in by the caller. The kind picks the add-credit, add-gift-card, contact-info or
 * payment-options screen. Every screen function takes the same argument order, so instances differ
 * only in kind.
 */
package com.mobile.potbelly.ui.checkout.addcredit;

import com.mobile.potbelly.ui.checkout.addgiftcard.AddGiftCardComposableKt;
import com.mobile.potbelly.ui.checkout.contactinfobottomsheet.ContactInfoBottomSheetComposableKt;
import com.mobile.potbelly.ui.checkout.paymentoptions.PaymentOptionsComposableKt;

import functions.ComposableFunction4;

import animation2.ComposeScope;

import runtime.Composer;

import navigation.NavigationHostState;
import navigation.Request;

public final class AddCreditContentComposer implements ComposableFunction4 {
    public final int kind;
    public final NavigationHostState state;

    public AddCreditContentComposer(NavigationHostState navigationHostState, int i) {
        this.kind = i;
        this.state = navigationHostState;
    }

    @Override
    // functions.ComposableFunction4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Kinds 0 to 2 are explicit and all others render payment options. The fourth argument is
        // unboxed, so it must be a non-null Integer; the first three are cast without checks.
        switch (this.kind) {
            case 0:
                return AddCreditComposableKt.addCreditScreen(this.state, (ComposeScope) obj, (Request) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 1:
                return AddGiftCardComposableKt.invokeAddGiftCardScreen(this.state, (ComposeScope) obj, (Request) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 2:
                return ContactInfoBottomSheetComposableKt.contactInfoComposable(this.state, (ComposeScope) obj, (Request) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return PaymentOptionsComposableKt.composePaymentOptions(this.state, (ComposeScope) obj, (Request) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
