/*
 * Stateless Function2 that casts both arguments to k_2 and returns whatever compare$lambda$2
 * yields for them, keeping the given argument order.
 */
package com.mobile.potbelly.ui.rewardguidance;

import kotlin.jvm.functions.Function2;

import nv.k_2;

public final class GuidedRewardsProductComparator implements Function2 {

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return GuidedRewardsProductSelectionViewModel$4.compare$lambda$2((k_2) obj, (k_2) obj2);
    }
}
