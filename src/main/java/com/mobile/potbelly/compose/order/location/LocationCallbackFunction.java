/*
 * Applies a stored query and flag to an item scope in one of two ways fixed at construction: kind
 * 0 delegates to LocationScreenKt.applyTabSemantics, and kind 1 makes the b0_2 calls itself and
 * returns a0_2.a.
 */
package com.mobile.potbelly.compose.order.location;

import kotlin.jvm.functions.Function1;

import nv.a0_2;

import p3.b0_2;
import p3.e0_2;

public final class LocationCallbackFunction implements Function1 {
    // Selects which callback body this instance runs.
    public final int kind;
    public final boolean flag;
    public final String query;

    /**
     * Argument order selects the kind: (String, boolean) builds kind 0, and the reversed (boolean,
     * String) constructor at the bottom builds kind 1.
     */
    public LocationCallbackFunction(String str, boolean flag) {
        this.kind = 0;
        this.query = str;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object item) {
        e0_2 itemScope;
        switch (this.kind) {
            case 0:
                boolean flag = this.flag;
                return LocationScreenKt.applyTabSemantics(this.query, flag, (e0_2) item);
            default:
                itemScope = (e0_2) item;
                // Skipped entirely when the flag is false; the two calls after it run regardless.
                if (this.flag) {
                    b0_2.i(0, itemScope);
                }
                b0_2.j(this.query, itemScope);
                b0_2.a(itemScope, new fe.a_2(18));
                return a0_2.a;
        }
    }

    public LocationCallbackFunction(boolean z, String query) {
        this.kind = 1;
        this.flag = z;
        this.query = query;
    }
}
