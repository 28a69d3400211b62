/*
 * Supplies either the callback from noOpCallback for order tracking creation (index 0) or, for any
 * other index, the default site options. It holds no state besides the index.
 */
package com.mobile.potbelly.ui.order.tracking;

import callbacks.Producer;

public final class OrderTrackingSupplier implements Producer {
    public final int caseIndex;

    public OrderTrackingSupplier(int i) {
        this.caseIndex = i;
    }

    @Override // callbacks.Producer
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return OrderTrackingImpl$createOrderTracking$1.noOpCallback();
            default:
                return OrderTrackingImpl.createDefaultSiteOptions();
        }
    }
}
