/*
 * Delivers a two-argument SDK result, a value and an SdkError, to the order tracking
 * implementation. Index 0 treats the value as a created Customer, and any other index treats it as
 * the list of orders from tracking.
 */
package com.mobile.potbelly.ui.order.tracking;

import com.radiusnetworks.flybuy.sdk.data.common.SdkError;
import com.radiusnetworks.flybuy.sdk.data.room.domain.Customer;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class OrderTrackingResultHandler implements Function2 {
    public final int caseIndex;
    public final OrderTrackingImpl impl;

    public OrderTrackingResultHandler(OrderTrackingImpl orderTrackingImpl, int i) {
        this.caseIndex = i;
        this.impl = orderTrackingImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object error) {
        switch (this.caseIndex) {
            case 0:
                Customer customer = (Customer) obj;
                SdkError customerError = (SdkError) error;
                return OrderTrackingImpl$createCustomer$1.onCustomerCreated(this.impl, customer, customerError);
            default:
                // The list is raw, so its element type is not checked here; only the receiving
                // handler reads the entries.
                List list = (List) obj;
                SdkError ordersError = (SdkError) error;
                return OrderTrackingImpl$trackOrders$1.onOrdersFetched(this.impl, list, ordersError);
        }
    }
}
