/*
 * Passes a Throwable from setting the wanted time to BaseBasketViewModel, together with the stored
 * view model and a_2 callback. classId 0 calls onSetTimeWantedError and any other value calls
 * onSetTimeWantedFailure. Both receive the same callback captured at construction, and the result
 * is returned unchanged.
 */
package com.mobile.potbelly.ui.order;

import dw.a_2;

import kotlin.jvm.functions.Function1;

public final class BasketErrorHandler implements Function1 {
    // Selects which error handler invoke() runs.
    public final int classId;
    public final BaseBasketViewModel viewModel;
    public final a_2 callback;

    public BasketErrorHandler(BaseBasketViewModel baseBasketViewModel, a_2 callback, int classId) {
        this.classId = classId;
        this.viewModel = baseBasketViewModel;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return BaseBasketViewModel.onSetTimeWantedError(this.viewModel, this.callback, (Throwable) obj);
            default:
                return BaseBasketViewModel.onSetTimeWantedFailure(this.viewModel, this.callback, (Throwable) obj);
        }
    }
}
