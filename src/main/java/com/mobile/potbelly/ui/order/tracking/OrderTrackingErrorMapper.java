package com.mobile.potbelly.ui.order.tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stateless; updateCustomerState's default onError ({}), which ignores each FlybuyError.
 */
public final class OrderTrackingErrorMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
