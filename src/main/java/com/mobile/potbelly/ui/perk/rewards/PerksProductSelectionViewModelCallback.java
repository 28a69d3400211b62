/*
 * Binds a PerksProductSelectionViewModel to one of six static one-argument calls and exposes it as
 * Function1. invoke() casts its argument to the type the chosen call expects and returns that
 * call's result.
 */
package com.mobile.potbelly.ui.perk.rewards;

import kotlin.jvm.functions.Function1;

public final class PerksProductSelectionViewModelCallback implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final PerksProductSelectionViewModel viewModel;

    public PerksProductSelectionViewModelCallback(PerksProductSelectionViewModel perksProductSelectionViewModel, int i) {
        this.kind = i;
        this.viewModel = perksProductSelectionViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The expected argument type depends on kind: String for 0 and 3, Throwable for 1, 2 and
        // any default kind, and gc.c_2 for 4. A mismatch throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                return PerksProductSelectionViewModel$3.rewardsFlow$lambda$12$lambda$11(this.viewModel, (String) obj);
            case 1:
                return PerksProductSelectionViewModel$fetchRewards$1$1.onError$lambda$6(this.viewModel, (Throwable) obj);
            case 2:
                return PerksProductSelectionViewModel$fetchSaleConfig$1$1.invoke$lambda$12(this.viewModel, (Throwable) obj);
            case 3:
                return PerksProductSelectionViewModel$refreshToken$1$1.refreshTokenFlow$lambda$8$lambda$7(this.viewModel, (String) obj);
            case 4:
                return PerksProductSelectionViewModel.subscribeToAuthenticationToken$lambda$19(this.viewModel, (gc.c_2) obj);
            // Kind 5 and any other unlisted value call refreshTokenFlow$lambda$6 with a Throwable.
            default:
                return PerksProductSelectionViewModel.refreshTokenFlow$lambda$6(this.viewModel, (Throwable) obj);
        }
    }
}
