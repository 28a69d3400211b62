/*
 * Holds an OrderHandoffSummaryState, a bc.e_2 value and an index. On invoke it forwards them, with
 * the first argument cast to n and the unboxed int, to the Flybuy order info for classId 0, the
 * order location container for 1, or the order time container for any other id.
 */
package com.mobile.potbelly.compose.orderconfirmation;

import kotlin.jvm.functions.Function2;

import s1.n;

public final class OrderHandoffSummaryContentLambda implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int classId;

    public final int index;
    public final bc.e_2 callbacks;
    public final OrderHandoffSummaryState state;

    public OrderHandoffSummaryContentLambda(OrderHandoffSummaryState orderHandoffSummaryState, bc.e_2 callbacks, int index, int classId) {
        this.classId = classId;
        this.state = orderHandoffSummaryState;
        this.callbacks = callbacks;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Unboxed before dispatch, so a null or non-Integer second argument throws in all three
        // branches alike.
        int intValue = ((Integer) changedArg).intValue();
        switch (this.classId) {
            case 0:
                return OrderConfirmationFlybuyScreenKt.invokeOrderInfo(this.state, this.callbacks, this.index, (n) composerArg, intValue);
            case 1:
                return OrderConfirmationScreenKt.orderLocationContainerContent(this.state, this.callbacks, this.index, (n) composerArg, intValue);
            default:
                return OrderConfirmationScreenKt.orderTimeContainerContent(this.state, this.callbacks, this.index, (n) composerArg, intValue);
        }
    }
}
