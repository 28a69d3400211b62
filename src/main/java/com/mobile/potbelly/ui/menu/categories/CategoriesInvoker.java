package com.mobile.potbelly.ui.menu.categories;

import dw.a_2;

public final class CategoriesInvoker implements a_2 {
    // Selects which view model action invoke() runs.
    public final int classId;
    public final MenuCategoriesViewModel viewModel;

    public CategoriesInvoker(MenuCategoriesViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override // dw.a_2
    public final Object invoke() {
        // Only 0 hides dialogs. Every other value, negatives included, confirms the offline
        // vendor.
        switch (this.classId) {
            case 0:
                return MenuCategoriesStateConverterKt.hideDialogs(this.viewModel);
            default:
                return MenuCategoriesStateConverterKt.confirmOfflineVendor(this.viewModel);
        }
    }
}
