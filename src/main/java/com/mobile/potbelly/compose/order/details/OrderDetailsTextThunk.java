/*
 * Binds an OrderDetailsState and three strings to one of two no-argument actions: classId 0 calls
 * changeHandoffAction and any other value calls changeLocationAction, each with state, text,
 * detail and note in that order.
 */
package com.mobile.potbelly.compose.order.details;

import dw.Function0;

// Several no-argument lambdas share this class; classId selects which body runs.
public final class OrderDetailsTextThunk implements Function0 {
    public final int classId;
    public final OrderDetailsState state;
    public final String text;
    public final String detail;
    public final String note;

    /**
     * Here classId 0 selects the handoff action, while in OrderDetailsSummaryThunk 0 selects the
     * location confirmation, so ids mean different things across these classes.
     */
    public OrderDetailsTextThunk(OrderDetailsState state, String text, String detail, String note, int classId) {
        this.classId = classId;
        this.state = state;
        this.text = text;
        this.detail = detail;
        this.note = note;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                {
                    String detail = this.detail;
                    String note = this.note;
                    return OrderDetailsScreenKt.changeHandoffAction(state, text, detail, note);
                }
            default:
                {
                    String detail = this.detail;
                    String note = this.note;
                    return OrderDetailsScreenKt.changeLocationAction(state, text, detail, note);
                }
        }
    }
}
