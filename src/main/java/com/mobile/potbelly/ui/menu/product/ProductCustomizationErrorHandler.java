/*
 * Hands a Throwable to BaseProductCustomizationViewModel together with the stored view model and
 * the a_2 callback captured at construction. classId 0 runs handleErrorWithCallback and every
 * other value runs handleErrorWithFallback. The handler's result is returned as is.
 */
package com.mobile.potbelly.ui.menu.product;

import dw.a_2;

import kotlin.jvm.functions.Function1;

public final class ProductCustomizationErrorHandler implements Function1 {
    // Selects which error handler invoke() runs.
    public final int classId;
    public final BaseProductCustomizationViewModel viewModel;
    public final a_2 callback;

    public ProductCustomizationErrorHandler(BaseProductCustomizationViewModel baseProductCustomizationViewModel, a_2 callback, int classId) {
        this.classId = classId;
        this.viewModel = baseProductCustomizationViewModel;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // The argument is cast to Throwable, so an argument of any other type throws
                // ClassCastException.
                return BaseProductCustomizationViewModel.handleErrorWithCallback(this.viewModel, this.callback, (Throwable) obj);
            default:
                return BaseProductCustomizationViewModel.handleErrorWithFallback(this.viewModel, this.callback, (Throwable) obj);
        }
    }
}
