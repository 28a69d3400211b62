/*
 * Binds a CoinHistoryViewModel to one of two argument-less static calls as an a_2. invoke()
 * returns the chosen call's result.
 */
package com.mobile.potbelly.ui.profile.history;

import dw.a_2;

public final class CoinHistorySupplier implements a_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final CoinHistoryViewModel viewModel;

    public CoinHistorySupplier(CoinHistoryViewModel coinHistoryViewModel, int i) {
        this.kind = i;
        this.viewModel = coinHistoryViewModel;
    }

    @Override // dw.a_2
    public final Object invoke() {
        // Kind 0 calls the fetchUserHistory target, and every other value calls the
        // CoinHistoryStateConverterKt target.
        switch (this.kind) {
            case 0:
                return CoinHistoryViewModel$fetchUserHistory$1$1$1$1.onError$lambda$3$lambda$2(this.viewModel);
            default:
                return CoinHistoryStateConverterKt.toViewState$lambda$1$lambda$0(this.viewModel);
        }
    }
}
