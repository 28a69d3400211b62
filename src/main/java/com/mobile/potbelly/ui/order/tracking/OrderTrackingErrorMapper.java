package com.mobile.potbelly.ui.order.tracking;

import com.mobile.potbelly.utils.error.tracking.FlybuyError;

import kotlin.jvm.functions.Function1;

/**
 * Stateless; each FlybuyError is passed straight to the default ignore handler.
 */
public final class OrderTrackingErrorMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return OrderTrackingDelegate.DefaultImpls.ignoreError((FlybuyError) obj);
    }
}
