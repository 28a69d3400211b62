/*
 * Adapts one Function1 argument to a converter or view model call. classId decides both the method
 * that runs and how the untyped target field is read. Ids 0 to 2 treat target as a
 * ProductCustomizationViewModel. Every other id treats target as an Integer and passes the
 * argument on as a CategoryUIModel.
 */
package com.mobile.potbelly.ui.menu.product;

import com.mobile.potbelly.compose.menu.model.CategoryUIModel;

import kotlin.jvm.functions.Function1;

public final class ProductCustomizationResultDispatcher implements Function1 {
    // Selects which callback invoke() runs; also decides what target holds.
    public final int classId;
    public final Object target;

    public ProductCustomizationResultDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // If classId does not match the stored target type, the mismatch shows up here as a
        // ClassCastException, not at construction.
        switch (this.classId) {
            case 0:
                return ProductCustomizationConverterKt.convertChoice((ProductCustomizationViewModel) this.target, (String) obj);
            case 1:
                return ProductCustomizationConverterKt.convertOption((ProductCustomizationViewModel) this.target, (String) obj);
            case 2:
                return ProductCustomizationViewModel.handleFetchProductOptionsError((ProductCustomizationViewModel) this.target, (Throwable) obj);
            default:
                return BaseProductCustomizationViewModel.selectCategory((Integer) this.target, (CategoryUIModel) obj);
        }
    }
}
