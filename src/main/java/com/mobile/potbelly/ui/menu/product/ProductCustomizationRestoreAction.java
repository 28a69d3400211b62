/*
 * Defers restoring a product customization from a stored CartProduct until invoke() is called
 * through a_2. The view model and cart product are fixed at construction. classId 0 calls
 * restoreCustomization and any other id calls restoreCustomizationFallback; both receive the same
 * pair and their result is returned.
 */
package com.mobile.potbelly.ui.menu.product;

import app.checkout2.CartProduct;

import dw.a_2;

public final class ProductCustomizationRestoreAction implements a_2 {
    // Selects which restore action invoke() runs.
    public final int classId;
    public final BaseProductCustomizationViewModel viewModel;
    public final CartProduct source;

    public ProductCustomizationRestoreAction(BaseProductCustomizationViewModel baseProductCustomizationViewModel, CartProduct cartProduct, int classId) {
        this.classId = classId;
        this.viewModel = baseProductCustomizationViewModel;
        this.source = cartProduct;
    }

    @Override // dw.a_2
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return BaseProductCustomizationViewModel.restoreCustomization(this.viewModel, this.source);
            default:
                return BaseProductCustomizationViewModel.restoreCustomizationFallback(this.viewModel, this.source);
        }
    }
}
