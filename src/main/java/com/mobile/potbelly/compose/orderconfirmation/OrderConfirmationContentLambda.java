/*
 * Holds an OrderConfirmationState, a bc.e_2 value and an index. On invoke it passes them, with the
 * first argument cast to n and the unboxed int, to the pickup screen for classId 0 or to the
 * delivery-catering content for any other id.
 */
package com.mobile.potbelly.compose.orderconfirmation;

import kotlin.jvm.functions.Function2;

import s1.n;

public final class OrderConfirmationContentLambda implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int classId;

    public final int index;
    public final bc.e_2 callbacks;
    public final OrderConfirmationState state;

    public OrderConfirmationContentLambda(OrderConfirmationState orderConfirmationState, bc.e_2 callbacks, int index, int classId) {
        this.classId = classId;
        this.state = orderConfirmationState;
        this.callbacks = callbacks;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Unboxed before the switch, so a null or non-Integer second argument fails for every id
        // before any screen code runs.
        int intValue = ((Integer) changedArg).intValue();
        switch (this.classId) {
            case 0:
                return OrderConfirmationFlybuyScreenKt.invokePickupOrderConfirmationScreen(this.state, this.callbacks, this.index, (n) composerArg, intValue);
            default:
                return OrderConfirmationScreenKt.deliveryCateringOrderConfirmationScreenContent(this.state, this.callbacks, this.index, (n) composerArg, intValue);
        }
    }
}
