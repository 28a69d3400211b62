/*
 * Captures an OrderHandoffSummaryState and, when called with no arguments, passes it to one of
 * three handoff summary actions in OrderConfirmationScreenKt. classId 0 and 1 pick the first two
 * actions, and any other id picks the third.
 */
package com.mobile.potbelly.compose.orderconfirmation;

public final class OrderHandoffSummarySupplier implements dw.a_2 {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final OrderHandoffSummaryState state;

    public OrderHandoffSummarySupplier(OrderHandoffSummaryState orderHandoffSummaryState, int classId) {
        this.classId = classId;
        this.state = orderHandoffSummaryState;
    }

    @Override // dw.a_2
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return OrderConfirmationScreenKt.firstHandoffSummaryAction(this.state);
            case 1:
                return OrderConfirmationScreenKt.secondHandoffSummaryAction(this.state);
            default:
                return OrderConfirmationScreenKt.thirdHandoffSummaryAction(this.state);
        }
    }
}
