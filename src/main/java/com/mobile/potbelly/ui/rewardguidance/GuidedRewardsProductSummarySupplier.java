/*
 * Binds a GuidedRewardsProductSelectionViewModel to one of three argument-less static calls as an
 * a_2. invoke() returns the chosen call's result.
 */
package com.mobile.potbelly.ui.rewardguidance;

import dw.a_2;

public final class GuidedRewardsProductSummarySupplier implements a_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final GuidedRewardsProductSelectionViewModel viewModel;

    public GuidedRewardsProductSummarySupplier(GuidedRewardsProductSelectionViewModel guidedRewardsProductSelectionViewModel, int i) {
        this.kind = i;
        this.viewModel = guidedRewardsProductSelectionViewModel;
    }

    @Override // dw.a_2
    public final Object invoke() {
        // Kind 0 calls the fetchMenuInformation target; kinds 1 and above go to the state
        // converter.
        switch (this.kind) {
            case 0:
                return GuidedRewardsProductSelectionViewModel$fetchMenuInformation$1$1.onError$lambda$5$lambda$3$lambda$2(this.viewModel);
            case 1:
                return GuidedRewardsProductSelectionStateConverterKt.toUiState$lambda$1$lambda$8(this.viewModel);
            // Any kind other than 0 or 1 calls toUiState$lambda$1$lambda$7, while kind 1 calls
            // lambda$8.
            default:
                return GuidedRewardsProductSelectionStateConverterKt.toUiState$lambda$1$lambda$7(this.viewModel);
        }
    }
}
