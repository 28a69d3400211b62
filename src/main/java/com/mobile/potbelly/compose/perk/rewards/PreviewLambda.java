/*
 * Holds a PerksRewardsState and a flags int, and when invoked with an n and a boxed Integer
 * forwards all four values to perksRewardsContentA for index 0 or perksRewardsContentB for any
 * other index.
 */
package com.mobile.potbelly.compose.perk.rewards;

import com.mobile.potbelly.compose.perk.PerksRewardsState;

import kotlin.jvm.functions.Function2;

import s1.n;

public final class PreviewLambda implements Function2 {
    public final PerksRewardsState state;
    public final int lambdaIndex;
    public final int changedFlags;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaIndex) {
            case 0:
                return PerksRewardsScreenKt.perksRewardsContentA(this.state, this.changedFlags, (n) obj, ((Integer) obj2).intValue());
            default:
                return PerksRewardsScreenKt.perksRewardsContentB(this.state, this.changedFlags, (n) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The first int is the flags value and the second is the branch index, so PreviewLambda(s, 5,
     * 0) calls perksRewardsContentA with flags 5.
     */
    public PreviewLambda(PerksRewardsState perksRewardsState, int i, int i2) {
        this.lambdaIndex = i2;
        this.state = perksRewardsState;
        this.changedFlags = i;
    }
}
