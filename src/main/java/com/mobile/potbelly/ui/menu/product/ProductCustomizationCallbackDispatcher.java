/*
 * Routes a single Function1 argument to one of four BaseProductCustomizationViewModel callbacks,
 * with the stored view model passed first. Case 0 expects a Boolean and unboxes it, so a null
 * argument there throws NullPointerException. Cases 1 to 3 expect a Throwable. Each callback's
 * return value is passed back unchanged.
 */
package com.mobile.potbelly.ui.menu.product;

import kotlin.jvm.functions.Function1;

public final class ProductCustomizationCallbackDispatcher implements Function1 {
    // Selects which callback invoke() runs.
    public final int classId;
    public final BaseProductCustomizationViewModel viewModel;

    public ProductCustomizationCallbackDispatcher(BaseProductCustomizationViewModel baseProductCustomizationViewModel, int classId) {
        this.classId = classId;
        this.viewModel = baseProductCustomizationViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Ids above 2, and negative ids, reach the failure handler in default.
        switch (this.classId) {
            case 0:
                return BaseProductCustomizationViewModel$getRestaurantInformation$1$1.updateLoadingIndicator(this.viewModel, ((Boolean) obj).booleanValue());
            case 1:
                return BaseProductCustomizationViewModel$getRestaurantInformation$1$2.onRestaurantInformationError(this.viewModel, (Throwable) obj);
            case 2:
                return BaseProductCustomizationViewModel.handleProductOptionsError(this.viewModel, (Throwable) obj);
            default:
                return BaseProductCustomizationViewModel.handleProductOptionsFailure(this.viewModel, (Throwable) obj);
        }
    }
}
