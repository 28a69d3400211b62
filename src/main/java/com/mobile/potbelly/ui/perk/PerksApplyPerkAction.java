package com.mobile.potbelly.ui.perk;

import dw.a_2;

/**
 * Passes both strings, in the same order, to apply (kind 0) or validate (other kinds). Swapping
 * first and second at construction swaps them at the callee.
 */
public final class PerksApplyPerkAction implements a_2 {
    // Selects which call invoke() makes.
    public final int kind;
    public final PerksViewModel viewModel;
    public final String first;
    public final String second;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PerksViewModel$applyPerkAndValidate$1.applyPerk(this.viewModel, this.first, this.second);
            default:
                return PerksViewModel$applyPerkAndValidate$1.validatePerk(this.viewModel, this.first, this.second);
        }
    }

    public PerksApplyPerkAction(PerksViewModel perksViewModel, String str, String str2, int i) {
        this.kind = i;
        this.viewModel = perksViewModel;
        this.first = str;
        this.second = str2;
    }
}
