/*
 * Wraps one captured target as a Function0 and, by classId, passes it as a w2_2 to stateValue (0),
 * as a Function3 to invokeAsapSelection (1), as a LocationSummaryState to onChangeClicked (2), or
 * as a Function0 to runBottomOrderClick (any other value).
 */
package com.mobile.potbelly.compose.order.details;

import dw.Function0;
import dw.Function3;

import s1.w2_2;

// Several no-argument lambdas share this class; classId selects which body runs.
public final class OrderDetailsThunk implements Function0 {
    public final int classId;
    /**
     * The cast in invoke is the only type check, so a target of the wrong type for the classId
     * throws ClassCastException when invoked, not when constructed.
     */
    public final Object target;

    public OrderDetailsThunk(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                return OrderDetailsScreenKt$OrderDetailsScreen$1$1.stateValue((w2_2) target);
            case 1:
                return DatePickerKt.invokeAsapSelection((Function3) target);
            case 2:
                return LocationSummaryKt.onChangeClicked((LocationSummaryState) target);
            default:
                return OrderDetailsScreenKt.runBottomOrderClick((Function0) target);
        }
    }
}
