/*
 * Defers a schedule-time action on the order-details view model, keeping the chosen time as a long
 * and an enabled flag until invoke passes both on.
 */
package com.mobile.potbelly.ui.order.details;

import callbacks.Producer;

public final class OrderDetailsTimeSupplier implements Producer {
    public final int caseIndex;
    public final OrderDetailsViewModel viewModel;
    public final long timestamp;
    public final boolean enabled;

    public OrderDetailsTimeSupplier(OrderDetailsViewModel orderDetailsViewModel, long time, boolean isEnabled, int i) {
        this.caseIndex = i;
        this.viewModel = orderDetailsViewModel;
        this.timestamp = time;
        this.enabled = isEnabled;
    }

    @Override // callbacks.Producer
    public final Object invoke() {
        // Index 0 applies the time and every other index confirms it. Both handlers receive the
        // same timestamp and flag, so only the index differs.
        switch (this.caseIndex) {
            case 0:
                long appliedTime = this.timestamp;
                return OrderDetailsViewModel.onScheduleTimeApplied(this.viewModel, appliedTime, this.enabled);
            default:
                long confirmedTime = this.timestamp;
                return OrderDetailsViewModel.onScheduleTimeConfirmed(this.viewModel, confirmedTime, this.enabled);
        }
    }
}
