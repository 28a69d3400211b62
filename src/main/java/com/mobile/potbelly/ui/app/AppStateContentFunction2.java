/*
 * Adapts a two-argument Kotlin function call into one of two NavigationWrapperKt app-content
 * functions, chosen by the kind fixed at construction. Both functions receive the stored p_2
 * content and f0_2 state, followed by the call's two arguments.
 */
package com.mobile.potbelly.ui.app;

import dw.p_2;

import kotlin.jvm.functions.Function2;

import x6.f0_2;

public final class AppStateContentFunction2 implements Function2 {
    public final int kind;
    public final p_2 composableContent;
    public final f0_2 navigationState;

    public AppStateContentFunction2(p_2 composableFunction4, f0_2 navigationState, int kind) {
        this.kind = kind;
        this.composableContent = composableFunction4;
        this.navigationState = navigationState;
    }

    @Override
    public final Object invoke(Object p02, Object p12) {
        int kind = this.kind;
        f0_2 state = this.navigationState;
        p_2 function4 = this.composableContent;
        s1.n composer = (s1.n) p02;
        // The second argument must be an Integer; a null throws NullPointerException on unboxing,
        // and any other type throws ClassCastException, before any branch is chosen.
        int intValue = ((Integer) p12).intValue();
        // Only kind 0 selects permanentAppContent; every other value, not just 1, falls through to
        // modalAppContent.
        switch (kind) {
            case 0:
                return NavigationWrapperKt.permanentAppContent(function4, state, composer, intValue);
            default:
                return NavigationWrapperKt.modalAppContent(function4, state, composer, intValue);
        }
    }
}
