/*
 * Wraps a float and a kind so that a one-argument call passes the float, together with the cast
 * argument, to either drawConnectorLine or buildMarketingCarouselRow.
 */
package com.mobile.potbelly.compose.rewardguidance;

import com.mobile.potbelly.compose.utils.skeleton.HomeCarouselSkeletonsKt;

import kotlin.jvm.functions.Function1;

import n0.t_2;

public final class RewardGuidanceSwitchFunction1 implements Function1 {
    // Selects which target the invocation dispatches to.
    public final int kind;
    public final float dimension;

    /**
     * Here the kind is the first parameter, unlike the sibling classes that take it last.
     */
    public RewardGuidanceSwitchFunction1(int i, float f) {
        this.kind = i;
        this.dimension = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        float f = this.dimension;
        switch (i) {
            case 0:
                // Kind 0 expects a q2.f_2 argument, while any other kind expects a t_2, so the
                // argument must match the kind.
                return RewardGuidanceHeaderKt.drawConnectorLine(f, (q2.f_2) obj);
            default:
                return HomeCarouselSkeletonsKt.buildMarketingCarouselRow(f, (t_2) obj);
        }
    }
}
