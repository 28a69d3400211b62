/*
 * Binds a Function1 and int flags for a two-argument call whose arguments are cast to s1.n and
 * Integer: kind 0 forwards both, plus the call arguments, to
 * NearbyScreenKt.renderLocationPermissionDisabled, and other kinds call x7.i_2.f.
 */
package com.mobile.potbelly.compose.order.location;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nv.a0_2;

import s1.z_2;

public final class NearbyComposable implements Function2 {
    // Selects which callback body this instance runs.
    public final int kind;
    public final int flags;
    public final Function1 content;

    public NearbyComposable(int i, int kind, Function1 function1) {
        this.kind = kind;
        this.content = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object item, Object index) {
        s1.n composer = (s1.n) item;
        int intValue = ((Integer) index).intValue();
        Function1 content = this.content;
        switch (this.kind) {
            case 0:
                return NearbyScreenKt.renderLocationPermissionDisabled(content, this.flags, composer, intValue);
            default:
                // The incoming integer is replaced by z_2.K applied to the flags with bit 0 set,
                // so flags of 4 yield z_2.K(5).
                int min = z_2.K(this.flags | 1);
                intValue = min;
                x7.i_2.f(this.content, composer, intValue);
                return a0_2.a;
        }
    }
}
