/*
 * Two-argument composable callback that renders one of four dialog bodies of the order-details
 * screen from the same captured state, restaurant details, t_2, g_2 and mode. classId 0 picks the
 * handoff-method change dialog, 1 the catering reset dialog, 2 the screen dialogs, and any other
 * value the location change dialog. All four branches share one argument order, so a single
 * constructor covers every case.
 */
package com.mobile.potbelly.compose.order.details;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import app.billing.g_2;
import app.checkout2.t_2;

public final class OrderDetailsContentLambda implements Function2 {
    public final int classId;
    public final t_2 model;
    public final OrderDetailsState state;
    public final RestaurantDetails details;
    public final g_2 handlers;
    /**
     * Passed through as the int just before the Composer. It is separate from classId and plays no
     * part in choosing a branch.
     */
    public final int mode;

    public OrderDetailsContentLambda(OrderDetailsState orderDetailsState, RestaurantDetails restaurantDetails, t_2 model, g_2 handlers, int i, int i2) {
        this.classId = i2;
        this.state = orderDetailsState;
        this.details = restaurantDetails;
        this.model = model;
        this.handlers = handlers;
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj is cast to Composer and obj2 is unboxed from Integer. Any other argument types fail
        // with ClassCastException.
        switch (this.classId) {
            case 0:
                return OrderDetailsScreenKt.changeHandoffMethodDialogContent(this.state, this.details, this.model, this.handlers, this.mode, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return OrderDetailsScreenKt.cateringResetDialogContent(this.state, this.details, this.model, this.handlers, this.mode, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return OrderDetailsScreenKt.showScreenDialogsContent(this.state, this.details, this.model, this.handlers, this.mode, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return OrderDetailsScreenKt.changeLocationDialogContent(this.state, this.details, this.model, this.handlers, this.mode, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
