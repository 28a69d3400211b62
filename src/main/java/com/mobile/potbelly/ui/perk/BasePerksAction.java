/*
 * Defers one of two BasePerksViewModel calls behind a no-argument invoke(): onRefreshPerks for
 * kind 0 and onDismissPerks for any other kind.
 */
package com.mobile.potbelly.ui.perk;

import dw.a_2;

public final class BasePerksAction implements a_2 {
    // Selects which call invoke() makes.
    public final int kind;
    public final BasePerksViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BasePerksViewModel.onRefreshPerks(this.viewModel);
            default:
                return BasePerksViewModel.onDismissPerks(this.viewModel);
        }
    }

    /**
     * The kind is stored unchecked, so a kind of 5 behaves exactly like 1.
     */
    public BasePerksAction(BasePerksViewModel basePerksViewModel, int i) {
        this.kind = i;
        this.viewModel = basePerksViewModel;
    }
}
