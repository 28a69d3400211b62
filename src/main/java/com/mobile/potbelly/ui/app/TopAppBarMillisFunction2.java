/*
 * Holds a single long and passes it to one of three top-app-bar icon functions, with the call's
 * two arguments, when invoked.
 */
package com.mobile.potbelly.ui.app;

import kotlin.jvm.functions.Function2;

public final class TopAppBarMillisFunction2 implements Function2 {
    public final int kind;
    /**
     * Passed unchanged to the chosen icon function; nothing here checks its sign or range.
     */
    public final long durationMillis;

    public TopAppBarMillisFunction2(long j, int kind) {
        this.kind = kind;
        this.durationMillis = j;
    }

    @Override
    public final Object invoke(Object p01, Object p11) {
        int kind = this.kind;
        s1.n composer = (s1.n) p01;
        int intValue = ((Integer) p11).intValue();
        // 0 gives BackIcon, 1 gives ProfileIcon, and every other kind gives HamburgerIcon.
        switch (kind) {
            case 0:
                return PotbellyTopAppBarKt.BackIcon(this.durationMillis, composer, intValue);
            case 1:
                return PotbellyTopAppBarKt.ProfileIcon(this.durationMillis, composer, intValue);
            default:
                return PotbellyTopAppBarKt.HamburgerIcon(this.durationMillis, composer, intValue);
        }
    }
}
