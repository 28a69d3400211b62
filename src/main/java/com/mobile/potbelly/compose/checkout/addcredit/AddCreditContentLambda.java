/*
 * Wraps the add-credit screen state in a three-argument callback that renders one of two content
 * blocks, chosen by a kind fixed at construction. invoke casts its arguments to a layout scope, a
 * composer and a changed-flags integer, then passes them with the stored state to
 * AddCreditScreenKt.
 */
package com.mobile.potbelly.compose.checkout.addcredit;

import functions.Callback3;

import animation2.LayoutScope;

import runtime.Composer;

public final class AddCreditContentLambda implements Callback3 {
    public final int kind;
    public final AddCreditState state;

    public AddCreditContentLambda(AddCreditState addCreditState, int i) {
        this.kind = i;
        this.state = addCreditState;
    }

    @Override // functions.Callback3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope layoutScope = (LayoutScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        // Kind 0 renders the credit-sheet content. Every other value, such as 1 or 7, falls to the
        // save-card content.
        switch (this.kind) {
            case 0:
                return AddCreditScreenKt.creditSheetContent(this.state, layoutScope, composer, changed);
            default:
                return AddCreditScreenKt.saveCardContent(this.state, layoutScope, composer, changed);
        }
    }
}
