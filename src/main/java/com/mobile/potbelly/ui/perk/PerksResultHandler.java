/*
 * Turns PerksViewModel handlers into one-argument Function1 callbacks for offer and cart errors, a
 * received redeem code, and redeem or coin toggle changes, with the kind choosing the handler.
 */
package com.mobile.potbelly.ui.perk;

import kotlin.jvm.functions.Function1;

public final class PerksResultHandler implements Function1 {
    // Selects which call invoke() makes.
    public final int kind;
    public final PerksViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PerksViewModel$fetchPerksOffers$1.onError(this.viewModel, (Throwable) obj);
            case 1:
                return PerksViewModel$onClickRedeemInShop$1.onCodeReceived(this.viewModel, (String) obj);
            case 2:
                return PerksViewModel$retrieveUpdatedCartInfo$1.onError(this.viewModel, (Throwable) obj);
            case 3:
                // Toggle values arrive boxed, so kind 3 and the default unbox the Boolean; a null
                // value would throw NullPointerException here.
                return PerksComposableKt.onRedeemToggled(this.viewModel, ((Boolean) obj).booleanValue());
            default:
                return PerksComposableKt.onCoinsToggled(this.viewModel, ((Boolean) obj).booleanValue());
        }
    }

    public PerksResultHandler(PerksViewModel perksViewModel, int i) {
        this.kind = i;
        this.viewModel = perksViewModel;
    }
}
