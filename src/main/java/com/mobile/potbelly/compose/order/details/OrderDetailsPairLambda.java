/*
 * Composable callback that holds a t_2, a selection callback and an int. When invoked, it passes
 * them with the given Composer and Integer to the pickup-mode radio buttons for classId 0, or to
 * the catering-mode buttons for any other classId.
 */
package com.mobile.potbelly.compose.order.details;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.checkout2.t_2;

public final class OrderDetailsPairLambda implements Function2 {
    public final int classId;
    public final t_2 model;
    public final Function1 onSelect;
    public final int flags;

    public OrderDetailsPairLambda(t_2 model, Function1 function1, int i, int i2) {
        this.classId = i2;
        this.model = model;
        this.onSelect = function1;
        // Forwarded unchanged as the int ahead of the Composer in both branches.
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return OrderDetailsScreenKt.pickupModeRadioButtons(this.model, this.onSelect, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return OrderDetailsScreenKt.CateringModeButtons2(this.model, this.onSelect, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
