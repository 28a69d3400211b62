/*
 * Adapts OrderConfirmationViewModel handlers to Kotlin's one-argument Function1, so they can be
 * passed as callbacks for order fetch, profile fetch, Flybuy errors and tracking updates. The kind
 * chosen at construction decides which handler gets the incoming value and which type that value
 * is cast to.
 */
package com.mobile.potbelly.ui.orderconfirmation;

import com.mobile.potbelly.compose.order.tracking.TrackOrder;
import com.mobile.potbelly.utils.error.tracking.FlybuyError;

import kotlin.jvm.functions.Function1;

public final class OrderConfirmationResultHandler implements Function1 {
    // Selects which call invoke() makes.
    public final int kind;
    public final OrderConfirmationViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 expect a Throwable, 2, 3 and the default expect a FlybuyError, and 4
        // expects a TrackOrder; for example, kind 7 falls to onFlybuyCustomerError.
        switch (this.kind) {
            case 0:
                return OrderConfirmationViewModel$fetchOrderById$2.onFetchOrderFailed(this.viewModel, (Throwable) obj);
            case 1:
                return OrderConfirmationViewModel$fetchUserProfileForRedemption$1.onFetchProfileFailed(this.viewModel, (Throwable) obj);
            case 2:
                return OrderConfirmationViewModel.onFlybuyError(this.viewModel, (FlybuyError) obj);
            case 3:
                return OrderConfirmationViewModel.onFlybuyUpdateError(this.viewModel, (FlybuyError) obj);
            case 4:
                return OrderConfirmationViewModel.onTrackOrderUpdated(this.viewModel, (TrackOrder) obj);
            default:
                return OrderConfirmationViewModel.onFlybuyCustomerError(this.viewModel, (FlybuyError) obj);
        }
    }

    public OrderConfirmationResultHandler(OrderConfirmationViewModel orderConfirmationViewModel, int i) {
        this.kind = i;
        this.viewModel = orderConfirmationViewModel;
    }
}
