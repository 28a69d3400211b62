/*
 * Renders either the app bar (kind 0) or the main content slot (any other kind) of the guest
 * order-already-placed screen. It forwards the captured state together with the Composer and
 * integer that the caller passes.
 */
package com.mobile.potbelly.ui.checkout.guestorderplaced;

import kotlin.jvm.functions.Function2;

import runtime.Composer;

public final class GuestOrderScreenComposer implements Function2 {
    public final int kind;
    public final GuestOrderAlreadyPlacedState state;

    public GuestOrderScreenComposer(GuestOrderAlreadyPlacedState guestOrderAlreadyPlacedState, int i) {
        this.kind = i;
        this.state = guestOrderAlreadyPlacedState;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument is unboxed, so it must be a non-null Integer.
                return GuestOrderAlreadyPlacedScreenKt.appBarContent(this.state, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return GuestOrderAlreadyPlacedScreenKt.contentSlot(this.state, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
