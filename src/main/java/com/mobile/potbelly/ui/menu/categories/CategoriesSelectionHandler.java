package com.mobile.potbelly.ui.menu.categories;

import kotlin.jvm.functions.Function1;

import vendor.RestaurantId;

public final class CategoriesSelectionHandler implements Function1 {
    // Selects which view model action invoke() runs.
    public final int classId;
    public final MenuCategoriesViewModel viewModel;

    public CategoriesSelectionHandler(MenuCategoriesViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a RestaurantId or null, or the cast throws ClassCastException. Only
        // 0 transfers the basket; any other value removes invalid products.
        switch (this.classId) {
            case 0:
                return MenuCategoriesStateConverterKt.transferBasket(this.viewModel, (RestaurantId) obj);
            default:
                return MenuCategoriesStateConverterKt.removeInvalidProducts(this.viewModel, (RestaurantId) obj);
        }
    }
}
