/*
 * Picks one of three argument-less static calls in PerksProductSelectionStateConverterKt by kind.
 * invoke() returns that call's result, and the instance holds nothing but kind.
 */
package com.mobile.potbelly.ui.perk.rewards;

import dw.a_2;

public final class PerksProductSelectionStateSupplier implements a_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;

    public PerksProductSelectionStateSupplier(int i) {
        this.kind = i;
    }

    @Override // dw.a_2
    public final Object invoke() {
        // Kinds do not follow the target names' order: kind 0 calls noOpActionThree and kind 1
        // calls noOpActionOne.
        switch (this.kind) {
            case 0:
                return PerksProductSelectionStateConverterKt.noOpActionThree$lambda$3();
            case 1:
                return PerksProductSelectionStateConverterKt.noOpActionOne$lambda$0();
            default:
                return PerksProductSelectionStateConverterKt.noOpActionTwo$lambda$1();
        }
    }
}
