/*
 * Serves three one-argument jobs over the same two captured floats, chosen by $this_offsetPadding:
 * calling the offset-padding helper in ModifierExtensionsKt, or filling an InspectorInfo for
 * either an offset or a padding modifier.
 */
package com.mobile.potbelly.compose.utils.extensions;

import f4.Dp;

import i3.InspectorInfo;

import kotlin.jvm.functions.Function1;

import nv.Unit;

import q2.f_2;

public final class OffsetPaddingFunction implements Function1 {
    public final float $first;
    public final float $second;
    public final int $this_offsetPadding;

    public OffsetPaddingFunction(float first, float second, int index) {
        this.$this_offsetPadding = index;
        this.$first = first;
        this.$second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 delegates with an f_2 argument, 1 names the inspector entry offset with keys
        // x and y, and any other value, such as 2, names it padding with keys horizontal and
        // vertical.
        switch (this.$this_offsetPadding) {
            case 0:
                return ModifierExtensionsKt.offsetPadding$lambda$2(this.$first, this.$second, (f_2) obj);
            case 1: {
                // Inspector metadata for the offset modifier
                InspectorInfo inspectorInfo = (InspectorInfo) obj;
                inspectorInfo.setName("offset");
                // Both floats are wrapped as Dp before being added under their keys, and the
                // inspector branches return Unit.
                inspectorInfo.getProperties().c(new Dp(this.$first), "x");
                inspectorInfo.getProperties().c(new Dp(this.$second), "y");
                return Unit.INSTANCE;
            }
            default: {
                // Inspector metadata for the padding modifier
                InspectorInfo inspectorInfo = (InspectorInfo) obj;
                inspectorInfo.setName("padding");
                inspectorInfo.getProperties().c(new Dp(this.$first), "horizontal");
                inspectorInfo.getProperties().c(new Dp(this.$second), "vertical");
                return Unit.INSTANCE;
            }
        }
    }
}
