/*
 * Wraps an OrderConfirmationViewModel in a no-argument invoke() that runs one of four
 * favorite-location or confirmation steps, picked by the kind fixed at construction.
 */
package com.mobile.potbelly.ui.orderconfirmation;

import dw.a_2;

public final class OrderConfirmationFavoriteAction implements a_2 {
    // Selects which call invoke() makes.
    public final int kind;
    public final OrderConfirmationViewModel viewModel;

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 each have their own case; 3 and any other value, negatives included,
        // fall to the default call to onConfirmationAction.
        switch (this.kind) {
            case 0:
                return OrderConfirmationViewModel$getFavoriteLocationStatus$2.refreshFavoriteStatus(this.viewModel);
            case 1:
                return OrderConfirmationViewModel$onClickFavorite$1$1$1.onFavoriteSaved(this.viewModel);
            case 2:
                return OrderConfirmationViewModel$onClickFavorite$1$1$1.onFavoriteRemoved(this.viewModel);
            default:
                return OrderConfirmationConverterKt.onConfirmationAction(this.viewModel);
        }
    }

    public OrderConfirmationFavoriteAction(OrderConfirmationViewModel orderConfirmationViewModel, int i) {
        this.kind = i;
        this.viewModel = orderConfirmationViewModel;
    }
}
