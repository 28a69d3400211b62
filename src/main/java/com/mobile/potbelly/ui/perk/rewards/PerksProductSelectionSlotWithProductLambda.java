/*
 * Adapts two static calls that take an r_2 and a j0_2 to Function1. The constructor fixes the r_2,
 * and each invoke() supplies the j0_2 as its argument.
 */
package com.mobile.potbelly.ui.perk.rewards;

import kotlin.jvm.functions.Function1;

import x6.j0_2;
import x6.r_2;

public final class PerksProductSelectionSlotWithProductLambda implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * Passed unchanged as the first argument to both targets, so one instance always acts on the
     * same r_2.
     */
    public final r_2 controller;

    public PerksProductSelectionSlotWithProductLambda(r_2 controller, int i) {
        this.kind = i;
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PerksProductSelectionComposableKt$perksProductSelectionComposable$1$3$1.navigateToHomeOrPerks$lambda$0(this.controller, (j0_2) obj);
            // Any kind other than 0 runs the perksProductSelectionComposable$1$4$1 target.
            default:
                return PerksProductSelectionComposableKt$perksProductSelectionComposable$1$4$1.invoke$lambda$1(this.controller, (j0_2) obj);
        }
    }
}
