/*
 * Binds a CoinHistoryViewModel to one of two static one-argument calls as a Function1. invoke()
 * forwards its argument and returns the call's result.
 */
package com.mobile.potbelly.ui.profile.history;

import kotlin.jvm.functions.Function1;

public final class CoinHistoryCallback implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final CoinHistoryViewModel viewModel;

    public CoinHistoryCallback(CoinHistoryViewModel coinHistoryViewModel, int i) {
        this.kind = i;
        this.viewModel = coinHistoryViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 casts the argument to String, and any other kind casts it to Throwable. A
        // mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                return CoinHistoryViewModel$fetchUserHistory$1.invoke$lambda$5$lambda$4(this.viewModel, (String) obj);
            default:
                return CoinHistoryViewModel$fetchUserHistory$1$1$1$1.onError$lambda$1$lambda$0(this.viewModel, (Throwable) obj);
        }
    }
}
