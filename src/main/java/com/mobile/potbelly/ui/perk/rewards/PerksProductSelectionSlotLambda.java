/*
 * Adapts four static calls to a single Function1, chosen by kind. The class holds no other state,
 * so invoke() only casts its argument to w0_2 and forwards it to the chosen call.
 */
package com.mobile.potbelly.ui.perk.rewards;

import kotlin.jvm.functions.Function1;

import x6.w0_2;

public final class PerksProductSelectionSlotLambda implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;

    public PerksProductSelectionSlotLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast happens before the call, so an argument of any other type throws
                // ClassCastException here rather than inside the target.
                return PerksProductSelectionComposableKt$perksProductSelectionComposable$1$3$1.invoke$lambda$1((w0_2) obj);
            case 1:
                return PerksProductSelectionComposableKt$perksProductSelectionComposable$1$3$1.invoke$lambda$2((w0_2) obj);
            case 2:
                return PerksProductSelectionComposableKt$perksProductSelectionComposable$1$4$1.invoke$lambda$3((w0_2) obj);
            // Kind 3, any larger value and any negative value all land here.
            default:
                return PerksProductSelectionComposableKt$perksProductSelectionComposable$1$4$1.invoke$lambda$4((w0_2) obj);
        }
    }
}
