/*
 * Defers one of two delivery-address delegate actions: reloading the address list with a
 * LoadHandle, or rerunning a query with a String. The single argument field is typed Object and
 * holds whichever value the chosen case needs.
 */
package com.mobile.potbelly.ui.order.details.delegates;

import callbacks.Producer;

import loading.LoadHandle;

public final class DeliveryAddressCallback implements Producer {
    public final int caseIndex;
    public final DeliveryAddressDelegateImpl delegate;
    public final Object argument;

    public DeliveryAddressCallback(DeliveryAddressDelegateImpl deliveryAddressDelegateImpl, Object obj, int i) {
        this.caseIndex = i;
        this.delegate = deliveryAddressDelegateImpl;
        this.argument = obj;
    }

    @Override // callbacks.Producer
    public final Object invoke() {
        Object obj = this.argument;
        // Case 0 expects a LoadHandle; any other index treats the argument as the query String.
        switch (this.caseIndex) {
            case 0:
                return DeliveryAddressDelegateImpl$loadDeliveryAddressList$1$1.reloadDeliveryAddressList(this.delegate, (LoadHandle) obj);
            default:
                return DeliveryAddressDelegateImpl$onQueryChanged$1.onQueryChangedDeferred(this.delegate, (String) obj);
        }
    }
}
