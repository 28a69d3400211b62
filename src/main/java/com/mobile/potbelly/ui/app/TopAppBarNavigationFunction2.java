/*
 * Wraps the app state, the navigation state and an int so that one of three top-app-bar entry
 * functions can be passed around as a two-argument callback. invoke chooses the entry by kind and
 * forwards the stored values, then the call's first argument and its unboxed Integer. It returns
 * the entry's result.
 */
package com.mobile.potbelly.ui.app;

import com.mobile.potbelly.ui.PotbellyAppState;

import kotlin.jvm.functions.Function2;

import x6.f0_2;

public final class TopAppBarNavigationFunction2 implements Function2 {
    public final int kind;
    public final PotbellyAppState appState;
    public final f0_2 navigationState;
    /**
     * Forwarded untouched as the third argument of whichever entry function runs.
     */
    public final int flags;

    /**
     * The int flags precedes kind; both are plain ints, so callers must keep this order.
     */
    public TopAppBarNavigationFunction2(PotbellyAppState potbellyAppState, f0_2 navigationState, int i, int kind) {
        this.kind = kind;
        this.appState = potbellyAppState;
        this.navigationState = navigationState;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p02, Object p12) {
        int kind = this.kind;
        s1.n composer = (s1.n) p02;
        int intValue = ((Integer) p12).intValue();
        // Kind 0 calls PotbellyTopAppBarEntry, kind 1 calls NavigationActionsEntry, and every
        // other value calls NavigationIconEntry.
        switch (kind) {
            case 0:
                PotbellyAppState potbellyAppState = this.appState;
                f0_2 navigationState2 = this.navigationState;
                return PotbellyTopAppBarKt.PotbellyTopAppBarEntry(potbellyAppState, navigationState2, this.flags, composer, intValue);
            case 1:
                PotbellyAppState potbellyAppState2 = this.appState;
                f0_2 navigationState3 = this.navigationState;
                return PotbellyTopAppBarKt.NavigationActionsEntry(potbellyAppState2, navigationState3, this.flags, composer, intValue);
            default:
                PotbellyAppState potbellyAppState3 = this.appState;
                f0_2 navigationState4 = this.navigationState;
                return PotbellyTopAppBarKt.NavigationIconEntry(potbellyAppState3, navigationState4, this.flags, composer, intValue);
        }
    }
}
