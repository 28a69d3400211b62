/*
 * Bundles two a_2 values, a q_2 and two ints into one Function2, so that a later two-argument call
 * can forward them to one of two functions. The constructor stores every value once, and the
 * fields never change afterwards. invoke casts its first argument to n, unboxes its second from
 * Integer, and passes all seven values on. It returns whatever the chosen target returns.
 */
package com.mobile.potbelly.compose.rewardguidance;

import com.mobile.potbelly.compose.authentication.signup.SignUpFormKt;

import dw.a_2;

import h2.q_2;

import kotlin.jvm.functions.Function2;

import s1.n;

public final class RewardGuidanceComposeFunction2 implements Function2 {
    // Selects which target the invocation dispatches to.
    public final int kind;
    public final a_2 leftAction;
    public final a_2 rightAction;
    public final q_2 modifier;
    public final int mask;
    public final int mask2;

    /**
     * The kind comes last among the parameters. The five before it keep the order in which invoke
     * forwards them.
     */
    public RewardGuidanceComposeFunction2(a_2 function0, a_2 function02, q_2 modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.leftAction = function0;
        this.rightAction = function02;
        this.modifier = modifier;
        this.mask = i;
        this.mask2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        a_2 function0 = this.leftAction;
        a_2 function02 = this.rightAction;
        q_2 modifier2 = this.modifier;
        int i2 = this.mask;
        int i3 = this.mask2;
        // Only kind 0 reaches reviewItemContentWrapper; any other value, negative ones included,
        // goes to invokeTermsAndConditionsSection.
        switch (i) {
            case 0:
                n composer = (n) obj;
                int intValue = ((Integer) obj2).intValue();
                return RewardGuidanceScreenKt.reviewItemContentWrapper(function0, function02, modifier2, i2, i3, composer, intValue);
            default:
                n composer2 = (n) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return SignUpFormKt.invokeTermsAndConditionsSection(function0, function02, modifier2, i2, i3, composer2, intValue2);
        }
    }
}
