/*
 * Wraps one of four top-app-bar click handlers as a no-argument callback. All four share the
 * navigation state, coroutine scope and z0_2 holder captured at construction. invoke picks the
 * PotbellyTopAppBarKt handler by kind, passes the three stored values in the same order and
 * returns whatever the handler returns.
 */
package com.mobile.potbelly.ui.app;

import kotlinx.coroutines.CoroutineScope;

import s1.z0_2;

import x6.f0_2;

public final class CoroutineActionFunction0 implements dw.a_2 {
    public final int kind;
    public final f0_2 navigationState;
    public final CoroutineScope scope;
    public final z0_2 state;

    public CoroutineActionFunction0(f0_2 navigationState, CoroutineScope coroutineScope, z0_2 mutableState2, int kind) {
        this.kind = kind;
        this.navigationState = navigationState;
        this.scope = coroutineScope;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 map to the hamburger, back and profile click handlers; any other kind,
        // including a negative one, runs the sign-in click handler.
        switch (this.kind) {
            case 0:
                CoroutineScope scope2 = this.scope;
                z0_2 mutableState2 = this.state;
                return PotbellyTopAppBarKt.onHamburgerNavigationClick(this.navigationState, scope2, mutableState2);
            case 1:
                CoroutineScope scope3 = this.scope;
                z0_2 mutableState22 = this.state;
                return PotbellyTopAppBarKt.onBackNavigationClick(this.navigationState, scope3, mutableState22);
            case 2:
                CoroutineScope scope4 = this.scope;
                z0_2 mutableState23 = this.state;
                return PotbellyTopAppBarKt.onProfileNavigationClick(this.navigationState, scope4, mutableState23);
            default:
                CoroutineScope scope5 = this.scope;
                z0_2 mutableState24 = this.state;
                return PotbellyTopAppBarKt.onSignInNavigationClick(this.navigationState, scope5, mutableState24);
        }
    }
}
