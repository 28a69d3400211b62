/*
 * Holds an int, an untyped config object, a q_2 and two ints, so that a later two-argument call
 * can forward them to a header function or a star rating function. The type that config must hold
 * depends on kind: invoke casts it to StepConfig for kind 0 and to Function1 otherwise. A
 * mismatched pair therefore fails with ClassCastException only when invoked, not at construction.
 */
package com.mobile.potbelly.compose.rewardguidance;

import com.mobile.potbelly.compose.orderexperience.ExperienceSurveyScreenKt;

import h2.q_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s1.n;

public final class RewardGuidanceExperienceFunction2 implements Function2 {
    // Selects which target the invocation dispatches to.
    public final int kind;
    public final int intArg;
    public final Object config;
    public final q_2 modifier;
    public final int mask;
    public final int mask2;

    /**
     * The kind is the last parameter. The first int is forwarded as the leading argument to either
     * target.
     */
    public RewardGuidanceExperienceFunction2(int i, Object config, q_2 modifier, int i2, int i3, int i4) {
        this.kind = i4;
        this.intArg = i;
        this.config = config;
        this.modifier = modifier;
        this.mask = i2;
        this.mask2 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        q_2 modifier2 = this.modifier;
        int i2 = this.mask;
        int i3 = this.mask2;
        int i4 = this.intArg;
        // Kind 0 selects invokeRewardGuidanceHeader; every other value selects
        // starRatingComposable.
        switch (i) {
            case 0:
                StepConfig stepConfig = (StepConfig) this.config;
                n composer = (n) obj;
                int intValue = ((Integer) obj2).intValue();
                return RewardGuidanceHeaderKt.invokeRewardGuidanceHeader(i4, stepConfig, modifier2, i2, i3, composer, intValue);
            default:
                Function1 function1 = (Function1) this.config;
                n composer2 = (n) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ExperienceSurveyScreenKt.starRatingComposable(i4, function1, modifier2, i2, i3, composer2, intValue2);
        }
    }
}
