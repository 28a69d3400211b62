/*
 * Captures an integer position along with the state and passes both to either the content wrapper
 * (kind 0) or the screen content (any other kind), together with the caller's Composer and
 * integer.
 */
package com.mobile.potbelly.ui.checkout.guestorderplaced;

import kotlin.jvm.functions.Function2;

import runtime.Composer;

public final class GuestOrderScreenOverlayComposer implements Function2 {
    public final int kind;
    public final int position;
    public final GuestOrderAlreadyPlacedState state;

    /**
     * The argument order differs from the field order: the second parameter is the position and
     * the third is the kind. Swapping them silently selects the wrong branch or the wrong
     * position.
     */
    public GuestOrderScreenOverlayComposer(GuestOrderAlreadyPlacedState guestOrderAlreadyPlacedState, int i, int i2) {
        this.kind = i2;
        this.state = guestOrderAlreadyPlacedState;
        this.position = i;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return GuestOrderAlreadyPlacedScreenKt.contentWrapper(this.state, this.position, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return GuestOrderAlreadyPlacedScreenKt.screenContent(this.state, this.position, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
