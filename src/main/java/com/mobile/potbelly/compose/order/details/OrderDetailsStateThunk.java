/*
 * Zero-argument callback that captures one OrderDetailsState and passes it to one of seven
 * order-details actions. classId selects the action: 0 through 5 each name an action, and any
 * other value runs the location change dialog action.
 */
package com.mobile.potbelly.compose.order.details;

import kotlin.jvm.functions.Function0;

public final class OrderDetailsStateThunk implements Function0 {
    public final int classId;
    public final OrderDetailsState state;

    public OrderDetailsStateThunk(OrderDetailsState orderDetailsState, int i) {
        this.classId = i;
        this.state = orderDetailsState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any value above 5, and any negative value, falls to the default branch. An unexpected
        // classId therefore runs changeLocationDialogAction rather than failing.
        switch (this.classId) {
            case 0:
                return OrderDetailsScreenKt.changeHandoffMethodDialogAction(this.state);
            case 1:
                return OrderDetailsScreenKt.cateringResetConfirm(this.state);
            case 2:
                return OrderDetailsScreenKt.orderDetailsScreenAction(this.state);
            case 3:
                return OrderDetailsScreenKt.orderDetailsStateAction(this.state);
            case 4:
                return OrderDetailsScreenKt.orderDetailsScreenClose(this.state);
            case 5:
                return OrderDetailsScreenKt.onOrderDetailsAction(this.state);
            default:
                return OrderDetailsScreenKt.changeLocationDialogAction(this.state);
        }
    }
}
