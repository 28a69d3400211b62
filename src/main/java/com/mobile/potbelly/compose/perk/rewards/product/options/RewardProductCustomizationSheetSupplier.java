/*
 * Runs one of two no-argument sheet actions on the captured state and returns whatever that call
 * returns: onSheetDismiss when caseIndex is 0, and onSheetConfirm for any other value.
 */
package com.mobile.potbelly.compose.perk.rewards.product.options;

import dw.a_2;

// Shared no-argument callback; caseIndex selects the sheet action.
public final class RewardProductCustomizationSheetSupplier implements a_2 {
    public final int caseIndex;
    public final RewardProductCustomizationState state;

    public RewardProductCustomizationSheetSupplier(RewardProductCustomizationState rewardProductCustomizationState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = rewardProductCustomizationState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return RewardProductCustomizationBottomSheetKt.onSheetDismiss(this.state);
            // A caseIndex of 1, 2 or -1 all confirm rather than dismiss.
            default:
                return RewardProductCustomizationBottomSheetKt.onSheetConfirm(this.state);
        }
    }
}
