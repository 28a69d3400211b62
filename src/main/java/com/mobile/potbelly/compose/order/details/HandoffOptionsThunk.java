/*
 * Zero-argument callback that passes the captured order-details state, handoff options and t_2 to
 * one of three section handlers. classId 0 runs select, 1 runs change, and any other value runs
 * update.
 */
package com.mobile.potbelly.compose.order.details;

import kotlin.jvm.functions.Function0;
import app.checkout2.t_2;

public final class HandoffOptionsThunk implements Function0 {
    public final int classId;
    public final t_2 model;
    public final OrderDetailsState state;
    public final HandoffOptions options;

    /**
     * The parameter order is state, options, model, then classId, which differs from the field
     * declaration order. All three branches pass the values to their handler in the state,
     * options, model order.
     */
    public HandoffOptionsThunk(OrderDetailsState orderDetailsState, HandoffOptions handoffOptions, t_2 model, int i) {
        this.classId = i;
        this.state = orderDetailsState;
        this.options = handoffOptions;
        this.model = model;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return OrderDetailsScreenKt.orderSectionSelect(this.state, this.options, this.model);
            case 1:
                return OrderDetailsScreenKt.orderSectionChange(this.state, this.options, this.model);
            default:
                return OrderDetailsScreenKt.orderSectionUpdate(this.state, this.options, this.model);
        }
    }
}
