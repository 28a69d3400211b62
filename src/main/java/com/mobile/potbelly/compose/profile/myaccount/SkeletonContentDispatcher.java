/*
 * Replays one of many composables that take a modifier, chosen by caseIndex, from a two-argument
 * invoke whose arguments are an n and an Integer. Modifier, changed and defaults are captured at
 * construction and passed to restart helpers unchanged. Two branches instead call i2_2.e and c_2.a
 * directly after setting the lowest bit of changed. The targets cover the account header, the
 * reward guidance header and content, and the home card, carousel, offers and rewards skeletons.
 */
package com.mobile.potbelly.compose.profile.myaccount;

import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceHeaderKt;
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceScreenKt;
import com.mobile.potbelly.compose.utils.skeleton.HomeCardSkeletonsKt;
import com.mobile.potbelly.compose.utils.skeleton.HomeCarouselSkeletonsKt;
import com.mobile.potbelly.compose.utils.skeleton.PerksOffersSkeletonKt;
import com.mobile.potbelly.compose.utils.skeleton.PerksRewardsSkeletonKt;

import h2.q_2;

import kotlin.jvm.functions.Function2;

import nv.a0_2;

import s1.n;
import s1.z_2;

import app.compose2.c_2;

import yt.i2_2;

// Shared recompose callback for composables taking a modifier; caseIndex selects the target.
public final class SkeletonContentDispatcher implements Function2 {
    public final int caseIndex;
    public final q_2 modifier;
    public final int changed;
    public final int defaults;

    /**
     * The constructor order is (changed, defaults, caseIndex, modifier), unlike the field order,
     * so the three ints must be passed in exactly this sequence.
     */
    public SkeletonContentDispatcher(int changed, int defaults, int caseIndex, q_2 modifier) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.caseIndex;
        n composer = (n) obj;
        // The Integer is unboxed only inside the branches that use it, so a null second argument
        // throws NullPointerException in every case except 3 and the default.
        Integer num = (Integer) obj2;
        switch (index) {
            case 0: {
                int intValue = num.intValue();
                return MyAccountScreenKt.restartAccountHeader(this.modifier, this.changed, this.defaults, composer, intValue);
            }
            case 1: {
                int intValue = num.intValue();
                return RewardGuidanceHeaderKt.restartHeader(this.modifier, this.changed, this.defaults, composer, intValue);
            }
            case 2: {
                int intValue = num.intValue();
                return RewardGuidanceScreenKt.restartGuidanceContent(this.modifier, this.changed, this.defaults, composer, intValue);
            }
            case 3: {
                // changed | 1 forces the low bit on before z_2.K sees it: changed 4 becomes 5,
                // while changed 5 stays 5.
                int changedFlags = z_2.K(this.changed | 1);
                // The argument order here is modifier, composer, flags, defaults. The restart
                // helpers instead take changed and defaults before the composer and the call's
                // Integer.
                i2_2.e(this.modifier, composer, changedFlags, this.defaults);
                // The direct calls return a0_2.a rather than a helper's result, and the call's
                // Integer argument is ignored.
                return a0_2.a;
            }
            case 4: {
                int intValue = num.intValue();
                return HomeCardSkeletonsKt.restartCardSkeleton(this.modifier, this.changed, this.defaults, composer, intValue);
            }
            case 5: {
                int intValue = num.intValue();
                return HomeCardSkeletonsKt.restartLargeCardSkeleton(this.modifier, this.changed, this.defaults, composer, intValue);
            }
            case 6: {
                int intValue = num.intValue();
                return HomeCardSkeletonsKt.restartSmallCardSkeleton(this.modifier, this.changed, this.defaults, composer, intValue);
            }
            case 7: {
                int intValue = num.intValue();
                return HomeCarouselSkeletonsKt.restartCarouselSkeleton(this.modifier, this.changed, this.defaults, composer, intValue);
            }
            case 8: {
                int intValue = num.intValue();
                return HomeCarouselSkeletonsKt.restartCarouselItemSkeleton(this.modifier, this.changed, this.defaults, composer, intValue);
            }
            case 9: {
                int intValue = num.intValue();
                return PerksOffersSkeletonKt.restartOffersSkeleton(this.modifier, this.changed, this.defaults, composer, intValue);
            }
            case 10: {
                int intValue = num.intValue();
                return PerksRewardsSkeletonKt.restartRewardsSkeleton(this.modifier, this.changed, this.defaults, composer, intValue);
            }
            case 11: {
                int intValue = num.intValue();
                return PerksRewardsSkeletonKt.restartRewardItemSkeleton(this.modifier, this.changed, this.defaults, composer, intValue);
            }
            // Covers 12 and any index outside 0–11, running c_2.a with the same low-bit adjustment
            // as case 3.
            default: {
                int changedFlags = z_2.K(this.changed | 1);
                c_2.a(this.modifier, composer, changedFlags, this.defaults);
                return a0_2.a;
            }
        }
    }
}
