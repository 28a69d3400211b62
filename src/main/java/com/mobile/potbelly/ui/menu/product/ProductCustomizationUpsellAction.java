/*
 * Captures everything an upsell step needs and runs it later when invoke() is called: the view
 * model, the cart product, two a_2 continuations and the upsell view type. classId 0 calls
 * runUpsellAction and any other value calls runUpsellFallback. Both receive the five fields in the
 * same order, so swapping onSuccess and onFailure at construction swaps which continuation each
 * receives.
 */
package com.mobile.potbelly.ui.menu.product;

import com.mobile.potbelly.ui.cart.UpsellViewType;

import app.checkout2.CartProduct;

import dw.a_2;

public final class ProductCustomizationUpsellAction implements a_2 {
    // Selects which upsell action invoke() runs.
    public final int classId;
    public final BaseProductCustomizationViewModel viewModel;
    public final CartProduct source;
    public final a_2 onSuccess;
    public final a_2 onFailure;
    public final UpsellViewType upsellType;

    /**
     * classId is the last argument but is stored first. The other arguments are kept as given,
     * with no checks.
     */
    public ProductCustomizationUpsellAction(BaseProductCustomizationViewModel baseProductCustomizationViewModel, CartProduct cartProduct, a_2 onSuccess, a_2 onFailure, UpsellViewType upsellViewType, int classId) {
        this.classId = classId;
        this.viewModel = baseProductCustomizationViewModel;
        this.source = cartProduct;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.upsellType = upsellViewType;
    }

    @Override // dw.a_2
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return BaseProductCustomizationViewModel.runUpsellAction(this.viewModel, this.source, this.onSuccess, this.onFailure, this.upsellType);
            default:
                return BaseProductCustomizationViewModel.runUpsellFallback(this.viewModel, this.source, this.onSuccess, this.onFailure, this.upsellType);
        }
    }
}
