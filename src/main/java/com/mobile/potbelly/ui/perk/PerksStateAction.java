/*
 * Wraps six no-argument PerksViewModel steps: two completion handlers, a Paytronix info fetch, and
 * three steps that clear error or message state.
 */
package com.mobile.potbelly.ui.perk;

import dw.a_2;

import kotlin.Unit;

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
                // Cases that call a void method directly return Unit.INSTANCE, so invoke() still
                // yields a value for its Object return type.
                this.viewModel.onFetchPaytronixInfoCall(true);
                return Unit.INSTANCE;
            case 3:
                return PerksStateConverterKt.dismissErrorMessage(this.viewModel);
            case 4:
                this.viewModel.updateSomethingWentWrong(false);
                return Unit.INSTANCE;
            default:
                // Kind 5 and any value above it land here and turn off the catering redeem error
                // message.
                this.viewModel.updateShowRedeemCateringErrorMessage(false);
                return Unit.INSTANCE;
        }
    }

    public PerksStateAction(PerksViewModel perksViewModel, int i) {
        this.kind = i;
        this.viewModel = perksViewModel;
    }
}
