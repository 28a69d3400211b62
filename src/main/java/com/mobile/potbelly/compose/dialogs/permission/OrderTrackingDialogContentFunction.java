/*
 * Bundles an OrderTrackingDialogsPermissionType, a one-argument callback and a no-argument action
 * so they can be replayed as a two-argument function of a composer and an int. invoke forwards all
 * five values to one of two OrderTrackingDialogsPermissionKt functions.
 */
package com.mobile.potbelly.compose.dialogs.permission;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable restart lambda for an order tracking dialog; lambdaId selects the dialog content.
public final class OrderTrackingDialogContentFunction implements Function2 {
    public final int lambdaId;
    public final OrderTrackingDialogsPermissionType type;
    public final Function1 callback;
    public final dw.a_2 action;

    public OrderTrackingDialogContentFunction(OrderTrackingDialogsPermissionType orderTrackingDialogsPermissionType, Function1 function1, dw.a_2 function0, int i) {
        lambdaId = i;
        type = orderTrackingDialogsPermissionType;
        callback = function1;
        action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = lambdaId;
        s1.n composer = (s1.n) obj;
        // Unboxing throws NullPointerException if obj2 is null, and the cast throws
        // ClassCastException if obj2 is not an Integer.
        int intValue = (Integer) obj2;
        // Only id 0 reaches trackingDialogContent; every other id, including 1, 7 or a negative
        // one, falls through to trackingRationaleContent.
        switch (id) {
            case 0:
                return OrderTrackingDialogsPermissionKt.trackingDialogContent(type, callback, action, composer, intValue);
            default:
                return OrderTrackingDialogsPermissionKt.trackingRationaleContent(type, callback, action, composer, intValue);
        }
    }
}
