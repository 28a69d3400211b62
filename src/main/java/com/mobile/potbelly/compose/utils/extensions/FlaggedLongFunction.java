/*
 * Binds two flags and a long so the top-line drawing helper in ModifierExtensionsKt can run as a
 * one-argument function over an f_2.
 */
package com.mobile.potbelly.compose.utils.extensions;

import kotlin.jvm.functions.Function1;

import q2.f_2;

public final class FlaggedLongFunction implements Function1 {
    public final boolean $first;
    public final long $second;
    public final boolean $this_drawTopLine;

    /**
     * The constructor takes color, first, flag, but invoke passes them on as first, then flag,
     * then color.
     */
    public FlaggedLongFunction(long color, boolean first, boolean flag) {
        this.$this_drawTopLine = flag;
        this.$first = first;
        this.$second = color;
    }

    @Override
    public final Object invoke(Object obj) {
        return ModifierExtensionsKt.drawTopLine$lambda$3(this.$first, this.$this_drawTopLine, this.$second, (f_2) obj);
    }
}
