/*
 * Wraps one of two static calls as a no-argument a_2. invoke() passes the stored view model and
 * string to the call that kind selects and returns that call's result unchanged.
 */
package com.mobile.potbelly.ui.perk.rewards;

import dw.a_2;

public final class PerksProductSelectionRewardsSupplier implements a_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final PerksProductSelectionViewModel viewModel;
    public final String text;

    public PerksProductSelectionRewardsSupplier(PerksProductSelectionViewModel perksProductSelectionViewModel, String str, int i) {
        this.kind = i;
        this.viewModel = perksProductSelectionViewModel;
        this.text = str;
    }

    @Override // dw.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PerksProductSelectionViewModel$fetchRewards$1$1.onError$lambda$1$lambda$0(this.viewModel, this.text);
            // Every kind other than 0 lands here, so an unexpected value such as 5 still reaches
            // the fetchSaleConfig target instead of failing.
            default:
                return PerksProductSelectionViewModel$fetchSaleConfig$1$1.invoke$lambda$10$lambda$9(this.viewModel, this.text);
        }
    }
}
