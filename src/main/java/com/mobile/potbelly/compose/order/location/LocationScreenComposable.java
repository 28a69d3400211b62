/*
 * Binds a modifier, an enabled flag, a click callback, a label and int flags so that a
 * two-argument call, with arguments cast to s1.n and Integer, can forward them: kind 0 goes to
 * LocationScreenKt.recomposeTabItem and kind 1 to com.bumptech.glide.d_2.g.
 */
package com.mobile.potbelly.compose.order.location;

import h2.q_2;

import kotlin.jvm.functions.Function2;

import dw.a_2;

import nv.a0_2;

import s1.z_2;

public final class LocationScreenComposable implements Function2 {
    // Selects which callback body this instance runs.
    public final int kind;
    public final boolean enabled;
    public final int flags;
    public final a_2 onClick;
    public final q_2 modifier;
    public final String label;

    /**
     * Swapping the callback and label parameters selects the kind: this order builds kind 0, and
     * the second constructor's order builds kind 1.
     */
    public LocationScreenComposable(q_2 modifier2, boolean z, a_2 function0, String str, int i) {
        this.kind = 0;
        this.modifier = modifier2;
        this.enabled = z;
        this.onClick = function0;
        this.label = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object item, Object index) {
        s1.n composer = (s1.n) item;
        int intValue = ((Integer) index).intValue();
        q_2 modifier = this.modifier;
        switch (this.kind) {
            case 0:
                return LocationScreenKt.recomposeTabItem(modifier, this.enabled, this.onClick, this.label, this.flags, composer, intValue);
            default:
                // Ignores the incoming integer: the stored flags with bit 0 set (6 becomes 7) pass
                // through z_2.K, and that result replaces it.
                int min = z_2.K(this.flags | 1);
                intValue = min;
                com.bumptech.glide.d_2.g(this.modifier, this.enabled, this.onClick, this.label, composer, intValue);
                return a0_2.a;
        }
    }

    public LocationScreenComposable(q_2 modifier2, boolean z, String str, a_2 function0, int i) {
        this.kind = 1;
        this.modifier = modifier2;
        this.enabled = z;
        this.label = str;
        this.onClick = function0;
        this.flags = i;
    }
}
