/*
 * Binds an object and a flag for three unrelated one-argument jobs picked by $this_Modifier: a
 * child-route navigation lambda, building a d_2 around an i_2, or a CodecsKt helper given a
 * StringBuilder.
 */
package com.mobile.potbelly.ui;

import app.ui.sheet.d_2;
import app.ui.sheet.i_2;

import io.ktor.http.CodecsKt;

import kotlin.jvm.functions.Function1;

import r6.b_2;

import x6.j0_2;

public final class RouteFunction implements Function1 {
    public final boolean $block$inlined;
    public final int $this_Modifier;
    public final Object $this_invoke$inlined;

    public RouteFunction(Object obj, boolean flag, int i) {
        this.$this_Modifier = i;
        this.$this_invoke$inlined = obj;
        this.$block$inlined = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$this_Modifier) {
            case 0:
                return MainNavGraphKt.ChildRouteComposable$lambda$7$1$1$2$1((Route) this.$this_invoke$inlined, this.$block$inlined, (j0_2) obj);
            case 1: {
                // H receives the captured flag before the d_2 is built from the argument, the
                // handler and the constant 1.
                i_2 handler = (i_2) this.$this_invoke$inlined;
                b_2 scope = (b_2) obj;
                handler.H(this.$block$inlined);
                return new d_2(scope, handler, 1);
            }
            default:
                // The Byte argument is unboxed, so a null argument throws.
                return CodecsKt.c((StringBuilder) this.$this_invoke$inlined, this.$block$inlined, ((Byte) obj).byteValue());
        }
    }
}
