package com.mobile.potbelly.ui.perk;

import dw.a_2;

/**
 * No-argument actions on the bound PerksViewModel. Kinds 0 and 1 complete pending requests, 2
 * starts a fetch, 3-4 clear error state, and every other value dismisses the catering redeem
 * error.
 */
public final class PerksStateAction implements a_2 {
    // Selects which call invoke() makes.
    public final int kind;
    public final PerksViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PerksViewModel$onClickRedeemInShop$1$1$1$1.onComplete(this.viewModel);
            case 1:
                return PerksViewModel$retrieveUpdatedCartInfo$1.onComplete(this.viewModel);
            case 2:
                return PerksStateConverterKt.fetchPaytronixInfo(this.viewModel);
            case 3:
                return PerksStateConverterKt.dismissErrorMessage(this.viewModel);
            case 4:
                return PerksStateConverterKt.clearSomethingWentWrong(this.viewModel);
            default:
                return PerksStateConverterKt.dismissRedeemCateringErrorMessage(this.viewModel);
        }
    }

    public PerksStateAction(PerksViewModel perksViewModel, int i) {
        this.kind = i;
        this.viewModel = perksViewModel;
    }
}
