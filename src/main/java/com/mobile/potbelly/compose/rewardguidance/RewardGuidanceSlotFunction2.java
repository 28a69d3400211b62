/*
 * Captures a slot configuration, a Function1 callback, a q_2 and two ints, so that a later
 * two-argument call can forward them to one of two product selection functions in
 * RewardGuidanceScreenKt. Both branches pass the same seven arguments in the same order and differ
 * only in the target. The target's result is returned unchanged.
 */
package com.mobile.potbelly.compose.rewardguidance;

import h2.q_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s1.n;

public final class RewardGuidanceSlotFunction2 implements Function2 {
    // Selects which target the invocation dispatches to.
    public final int kind;
    public final RewardGuidanceUIModel.SlotConfiguration slotConfiguration;
    public final Function1 onSelect;
    public final q_2 modifier;
    public final int mask;
    public final int mask2;

    /**
     * The kind is the last parameter. The two ints before it are forwarded unchanged as the fourth
     * and fifth arguments.
     */
    public RewardGuidanceSlotFunction2(RewardGuidanceUIModel.SlotConfiguration slotConfiguration, Function1 function1, q_2 modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.slotConfiguration = slotConfiguration;
        this.onSelect = function1;
        this.modifier = modifier;
        this.mask = i;
        this.mask2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        RewardGuidanceUIModel.SlotConfiguration slotConfiguration = this.slotConfiguration;
        Function1 function1 = this.onSelect;
        q_2 modifier2 = this.modifier;
        int i2 = this.mask;
        int i3 = this.mask2;
        // Kind 0 selects productSelectionContentWrapper; every other value selects
        // productSelectionContentReplay.
        switch (i) {
            case 0:
                n composer = (n) obj;
                // Unboxing throws NullPointerException if the second argument is null, and the
                // cast above throws ClassCastException if the first argument is not an n.
                int intValue = ((Integer) obj2).intValue();
                return RewardGuidanceScreenKt.productSelectionContentWrapper(slotConfiguration, function1, modifier2, i2, i3, composer, intValue);
            default:
                n composer2 = (n) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return RewardGuidanceScreenKt.productSelectionContentReplay(slotConfiguration, function1, modifier2, i2, i3, composer2, intValue2);
        }
    }
}
