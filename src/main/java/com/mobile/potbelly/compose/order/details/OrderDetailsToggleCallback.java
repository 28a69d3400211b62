/*
 * One-argument callback over a captured OrderDetailsState. classId 0 treats the argument as a
 * Boolean flag, and any other value treats it as the chosen HandoffOptions.
 */
package com.mobile.potbelly.compose.order.details;

import kotlin.jvm.functions.Function1;

public final class OrderDetailsToggleCallback implements Function1 {
    public final int classId;
    public final OrderDetailsState state;

    public OrderDetailsToggleCallback(OrderDetailsState orderDetailsState, int i) {
        this.classId = i;
        this.state = orderDetailsState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // Unboxing means a null argument throws NullPointerException before the handler
                // runs.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return OrderDetailsScreenKt.orderDetailsScreenFlag(this.state, booleanValue);
            default:
                OrderDetailsState orderDetailsState = this.state;
                // The argument comes first and the state second here, the reverse of case 0.
                return OrderDetailsScreenKt.orderDetailsHandoffSelected((HandoffOptions) obj, orderDetailsState);
        }
    }
}
