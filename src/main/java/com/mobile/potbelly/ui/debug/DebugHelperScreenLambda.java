/*
 * Adapts the three-argument invoke of o_2 to one of two content functions for a
 * DebugHelperScreenState. Type 0 calls primaryContent and any other value calls secondaryContent.
 */
package com.mobile.potbelly.ui.debug;

import dw.o_2;

import s1.n;

public final class DebugHelperScreenLambda implements o_2 {
    public final int type;
    public final DebugHelperScreenState state;

    public DebugHelperScreenLambda(DebugHelperScreenState state, int i) {
        type = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int type = this.type;
        n0.c_2 scope = (n0.c_2) o;
        n composer = (n) o1;
        // The casts and unboxing run before the switch, so a wrong argument type or a null third
        // argument fails in the same way for both branches.
        int intValue = (Integer) o2;
        switch (type) {
            case 0:
                return DebugHelperScreenKt.primaryContent(state, scope, composer, intValue);
            default:
                return DebugHelperScreenKt.secondaryContent(state, scope, composer, intValue);
        }
    }
}
