/*
 * Supplies values read from a shared z0_2 state, with classId picking what is returned. The state
 * is read again on each call, so the result follows the latest value.
 */
package com.mobile.potbelly.compose.splash;

import java.util.List;

import kotlin.jvm.functions.Function1;

import n0.i_2;

import o0.k_2;

import s1.w2_2;
import s1.z0_2;

public final class SplashStateSupplier implements dw.a_2 {
    public final int classId;
    public final z0_2 state;

    public SplashStateSupplier(z0_2 state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                return SplashScreenKt.markSplashScreenComplete(this.state);
            case 1:
                // Cases 1 and 2 wrap the state's current Function1 in a new i_2 or k_2 on each
                // call.
                return new i_2((Function1) this.state.getValue());
            case 2:
                return new k_2((Function1) this.state.getValue());
            default:
                {
                    w2_2 current = this.state;
                    // Returns null instead of throwing when no state was given.
                    return current != null ? (List) current.getValue() : null;
                }
        }
    }
}
