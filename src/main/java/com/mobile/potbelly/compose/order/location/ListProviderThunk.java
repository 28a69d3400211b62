/*
 * Defers a NearbyScreenKt call to invoke(): kind 0 passes the stored value as a List to
 * findSelectedIndex, and other kinds pass it as a Function1 to requestLocationPermission.
 */
package com.mobile.potbelly.compose.order.location;

import java.util.List;

import dw.a_2;

import kotlin.jvm.functions.Function1;

public final class ListProviderThunk implements a_2 {
    // Selects which callback body this instance runs.
    public final int kind;
    /**
     * Typed as Object so both kinds fit; a value that does not match the kind fails only at the
     * cast in invoke().
     */
    public final Object value;

    public ListProviderThunk(Object obj, int kind) {
        this.kind = kind;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NearbyScreenKt.findSelectedIndex((List) this.value);
            default:
                return NearbyScreenKt.requestLocationPermission((Function1) this.value);
        }
    }
}
