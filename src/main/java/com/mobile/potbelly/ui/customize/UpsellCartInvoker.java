/*
 * Binds three no-argument actions to an UpsellCartScreenViewModel. Kind 0 retries fetching the
 * menu and upsells, kind 1 dismisses the added-to-bag toast, and any other kind dismisses the
 * failure snackbar.
 */
package com.mobile.potbelly.ui.customize;

import kotlin.jvm.functions.Function0;

public final class UpsellCartInvoker implements Function0 {
    public final int kind;
    public final UpsellCartScreenViewModel viewModel;

    public UpsellCartInvoker(UpsellCartScreenViewModel upsellCartScreenViewModel, int i) {
        this.kind = i;
        this.viewModel = upsellCartScreenViewModel;
    }

    @Override
    public final Object invoke() {
        // The invoker keeps no state between calls, so invoking the same instance twice runs the
        // chosen action twice.
        switch (this.kind) {
            case 0:
                return UpsellCartScreenViewModel$fetchMenuAndUpsells$1.retryFetch(this.viewModel);
            case 1:
                return UpsellStateConverterKt.dismissAddedToBagToast(this.viewModel);
            default:
                return UpsellStateConverterKt.dismissFailureSnackbar(this.viewModel);
        }
    }
}
