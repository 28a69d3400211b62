/*
 * Routes a two-argument call to restartBottomSheet when caseIndex is 0 and to restartSheetContent
 * otherwise. Each target gets the captured state and changed value plus both call arguments.
 */
package com.mobile.potbelly.compose.perk.rewards.product.options;

import kotlin.jvm.functions.Function2;

import s1.n;

// Shared recompose callback; caseIndex selects which sheet part is restarted.
public final class RewardProductCustomizationSheetContent implements Function2 {
    public final int caseIndex;
    public final RewardProductCustomizationState state;
    public final int changed;

    /**
     * The argument order (state, changed, caseIndex) differs from the field order, so swapping the
     * two ints still compiles but picks the wrong branch.
     */
    public RewardProductCustomizationSheetContent(RewardProductCustomizationState rewardProductCustomizationState, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = rewardProductCustomizationState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.caseIndex;
        n composer = (n) obj;
        int intValue = (Integer) obj2;
        switch (index) {
            case 0:
                return RewardProductCustomizationBottomSheetKt.restartBottomSheet(this.state, this.changed, composer, intValue);
            // Every caseIndex other than 0, such as 1 or -3, lands here.
            default:
                return RewardProductCustomizationBottomSheetKt.restartSheetContent(this.state, this.changed, composer, intValue);
        }
    }
}
