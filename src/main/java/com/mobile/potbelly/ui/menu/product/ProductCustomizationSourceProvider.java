/*
 * Supplies a value on demand through a_2's no-argument invoke(). classId chooses among built
 * options, a built summary, or a retry of restaurant information loading.
 */
package com.mobile.potbelly.ui.menu.product;

import dw.a_2;

public final class ProductCustomizationSourceProvider implements a_2 {
    // Selects which provider invoke() runs.
    public final int classId;
    public final BaseProductCustomizationViewModel viewModel;

    public ProductCustomizationSourceProvider(BaseProductCustomizationViewModel baseProductCustomizationViewModel, int classId) {
        this.classId = classId;
        this.viewModel = baseProductCustomizationViewModel;
    }

    @Override // dw.a_2
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Cases 0 and 1 downcast the stored view model, so they need a
                // ProductCustomizationViewModel instance; any other runtime type throws
                // ClassCastException here.
                return ProductCustomizationConverterKt.buildOptions((ProductCustomizationViewModel) this.viewModel);
            case 1:
                return ProductCustomizationConverterKt.buildSummary((ProductCustomizationViewModel) this.viewModel);
            default:
                return BaseProductCustomizationViewModel$getRestaurantInformation$1$2.retryRestaurantInformation(this.viewModel);
        }
    }
}
