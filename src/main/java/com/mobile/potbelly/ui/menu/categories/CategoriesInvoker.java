/*
 * Wraps one of two no-argument MenuCategoriesViewModel actions as a Kotlin Function0 so it can be
 * passed wherever such a callback is expected. The classId given at construction picks the action,
 * and invoke() returns Unit.INSTANCE either way.
 */
package com.mobile.potbelly.ui.menu.categories;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CategoriesInvoker implements Function0 {
    // Selects which view model action invoke() runs.
    public final int classId;
    public final MenuCategoriesViewModel viewModel;

    public CategoriesInvoker(MenuCategoriesViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 hides the dialogs; any other id, such as 1 or -1, confirms the offline vendor.
        switch (this.classId) {
            case 0:
                this.viewModel.hideDialogs();
                return Unit.INSTANCE;
            default:
                this.viewModel.confirmOfflineVendor();
                return Unit.INSTANCE;
        }
    }
}
