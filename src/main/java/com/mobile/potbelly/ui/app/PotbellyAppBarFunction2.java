/*
 * Captures the app state and navigation state so that either the top app bar or its navigation
 * icon content can be handed out as a two-argument callback. Both targets receive the captured
 * values first, then the call's first argument and its unboxed Integer.
 */
package com.mobile.potbelly.ui.app;

import com.mobile.potbelly.ui.PotbellyAppState;

import kotlin.jvm.functions.Function2;

import x6.f0_2;

public final class PotbellyAppBarFunction2 implements Function2 {
    public final int kind;
    public final PotbellyAppState appState;
    public final f0_2 navigationState;

    public PotbellyAppBarFunction2(PotbellyAppState potbellyAppState, f0_2 navigationState, int kind) {
        this.kind = kind;
        this.appState = potbellyAppState;
        this.navigationState = navigationState;
    }

    @Override
    public final Object invoke(Object p02, Object p12) {
        int kind = this.kind;
        f0_2 state = this.navigationState;
        PotbellyAppState appState2 = this.appState;
        s1.n composer = (s1.n) p02;
        int intValue = ((Integer) p12).intValue();
        // Kind 0 goes to PotbellyAppKt.renderTopAppBar; any other value uses
        // PotbellyTopAppBarKt.NavigationIconContent.
        switch (kind) {
            case 0:
                return PotbellyAppKt.renderTopAppBar(appState2, state, composer, intValue);
            default:
                return PotbellyTopAppBarKt.NavigationIconContent(appState2, state, composer, intValue);
        }
    }
}
