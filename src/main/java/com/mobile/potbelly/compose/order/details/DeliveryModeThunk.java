/*
 * Zero-argument callback that passes a captured Function1 and DeliveryModeUI to an order-details
 * handler. classId 0 runs the select handler, and any other value runs the other handler.
 */
package com.mobile.potbelly.compose.order.details;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeliveryModeThunk implements Function0 {
    public final int classId;
    public final Function1 callback;
    public final DeliveryModeUI mode;

    public DeliveryModeThunk(Function1 function1, DeliveryModeUI deliveryModeUI, int i) {
        this.classId = i;
        this.callback = function1;
        this.mode = deliveryModeUI;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every call reuses the callback and mode given to the constructor; nothing is read at
        // call time.
        switch (this.classId) {
            case 0:
                return OrderDetailsScreenKt.orderActionButtonsSelect(this.callback, this.mode);
            default:
                return OrderDetailsScreenKt.orderActionButtonsOther(this.callback, this.mode);
        }
    }
}
