/*
 * Captures a view model and an int index and, on invoke(), passes both to one of two static calls
 * in GuidedRewardsProductSelectionViewModel. The chosen call's result is returned.
 */
package com.mobile.potbelly.ui.rewardguidance;

import dw.a_2;

public final class GuidedRewardsProductSelectionSupplier implements a_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final GuidedRewardsProductSelectionViewModel viewModel;
    /**
     * Forwarded unchanged to whichever call kind selects; nothing here checks its range.
     */
    public final int index;

    /**
     * The first int is the index and the second is the kind, so (vm, 3, 0) passes index 3 to
     * selectProductAt$lambda$11.
     */
    public GuidedRewardsProductSelectionSupplier(GuidedRewardsProductSelectionViewModel guidedRewardsProductSelectionViewModel, int i, int i2) {
        this.kind = i2;
        this.viewModel = guidedRewardsProductSelectionViewModel;
        this.index = i;
    }

    @Override // dw.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return GuidedRewardsProductSelectionViewModel.selectProductAt$lambda$11(this.viewModel, this.index);
            // Every kind other than 0 calls deselectProductAt$lambda$1 with the same index.
            default:
                return GuidedRewardsProductSelectionViewModel.deselectProductAt$lambda$1(this.viewModel, this.index);
        }
    }
}
