/*
 * Wraps a DebugHelperScreenState as a Function0 that runs one of its two click callbacks and
 * returns that callback's result. Type 0 runs getOnForceAuthExpirationClicked and any other value
 * runs getOnForceDeleteBasketClicked.
 */
package com.mobile.potbelly.ui.debug;

import kotlin.jvm.functions.Function0;

public final class DebugHelperStateSupplier implements Function0 {
    public final int type;
    public final DebugHelperScreenState state;

    public DebugHelperStateSupplier(DebugHelperScreenState state, int i) {
        type = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return state.getOnForceAuthExpirationClicked().invoke();
            default:
                return state.getOnForceDeleteBasketClicked().invoke();
        }
    }
}
