/*
 * Binds a GuidedRewardsProductSelectionViewModel to one of five static one-argument calls as a
 * Function1. invoke() casts its argument and returns the chosen call's result.
 */
package com.mobile.potbelly.ui.rewardguidance;

import kotlin.jvm.functions.Function1;

public final class GuidedRewardsProductSelectionCallback implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final GuidedRewardsProductSelectionViewModel viewModel;

    public GuidedRewardsProductSelectionCallback(GuidedRewardsProductSelectionViewModel guidedRewardsProductSelectionViewModel, int i) {
        this.kind = i;
        this.viewModel = guidedRewardsProductSelectionViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0, 1 and the default cast the argument to Throwable; kinds 2 and 3 cast it to
        // String. A mismatched argument throws ClassCastException.
        switch (this.kind) {
            case 0:
                return GuidedRewardsProductSelectionViewModel$applyPromoCode$1$1.error$lambda$1$lambda$0(this.viewModel, (Throwable) obj);
            case 1:
                return GuidedRewardsProductSelectionViewModel$fetchMenuInformation$1$1.onError$lambda$4$lambda$3(this.viewModel, (Throwable) obj);
            case 2:
                return GuidedRewardsProductSelectionStateConverterKt.toUiState$lambda$1$lambda$10(this.viewModel, (String) obj);
            // Kind 3 calls lambda$9 while kind 2 calls lambda$10, so the order here differs from
            // the suffixes.
            case 3:
                return GuidedRewardsProductSelectionStateConverterKt.toUiState$lambda$1$lambda$9(this.viewModel, (String) obj);
            // Kind 4 and any other unlisted value call submitSelection$lambda$21$lambda$20.
            default:
                return GuidedRewardsProductSelectionViewModel.submitSelection$lambda$21$lambda$20(this.viewModel, (Throwable) obj);
        }
    }
}
