/*
 * Binds two flags and two Function0 callbacks so the swipe-semantics helper in
 * ModifierExtensionsKt can run as a one-argument function over an e0_2.
 */
package com.mobile.potbelly.compose.utils.extensions;

import dw.Function0;

import kotlin.jvm.functions.Function1;

import p3.e0_2;

public final class FlaggedPairFunction implements Function1 {
    public final boolean $first;
    public final Function0 $second;
    public final boolean $this_setSwipeSemantics;
    public final Function0 $third;

    /**
     * The enabled parameter becomes $this_setSwipeSemantics and flag becomes $first, and invoke
     * passes them in that order, ahead of both callbacks.
     */
    public FlaggedPairFunction(boolean enabled, Function0 function0, Function0 otherFunction0, boolean flag) {
        this.$this_setSwipeSemantics = enabled;
        this.$first = flag;
        this.$second = function0;
        this.$third = otherFunction0;
    }

    @Override
    public final Object invoke(Object obj) {
        return ModifierExtensionsKt.setSwipeSemantics$lambda$9(this.$this_setSwipeSemantics, this.$first, this.$second, this.$third, (e0_2) obj);
    }
}
