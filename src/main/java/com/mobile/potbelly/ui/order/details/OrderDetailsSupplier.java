/*
 * Packs six no-argument actions of the order-details screen into one Producer, among them close,
 * retry, dismissing an error and confirming. It forwards to the handler chosen by caseIndex,
 * passing the stored view model.
 */
package com.mobile.potbelly.ui.order.details;

import callbacks.Producer;

public final class OrderDetailsSupplier implements Producer {
    public final int caseIndex;
    public final OrderDetailsViewModel viewModel;

    public OrderDetailsSupplier(OrderDetailsViewModel orderDetailsViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = orderDetailsViewModel;
    }

    @Override // callbacks.Producer
    public final Object invoke() {
        // Indices 0 to 4 map one to one; anything else, for example 5 or 9, triggers the confirm
        // handler.
        switch (this.caseIndex) {
            case 0:
                return OrderDetailsStateConverterKt.onChangeTimeClick(this.viewModel);
            case 1:
                return OrderDetailsStateConverterKt.onChangeLocationClick(this.viewModel);
            case 2:
                return OrderDetailsViewModel.onCloseClick(this.viewModel);
            case 3:
                return OrderDetailsViewModel.onRetryClick(this.viewModel);
            case 4:
                return OrderDetailsViewModel.onDismissError(this.viewModel);
            default:
                return OrderDetailsViewModel.onConfirmClick(this.viewModel);
        }
    }
}
