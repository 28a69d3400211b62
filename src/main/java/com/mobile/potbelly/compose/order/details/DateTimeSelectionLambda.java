/*
 * Adapts three callbacks to Function3 around one captured target. classId 0 forwards a Long and
 * two Integers to forwardTimeSelection with the target as a Function3. classId 1 calls
 * datePickerDialogContent with a t2_2, an l0.y_2 and a Composer. Any other value calls
 * onOrderDetailsItemClicked with an OrderDetailsState.
 */
package com.mobile.potbelly.compose.order.details;

import dw.Function3;

import app.ui4.t2_2;

import s1.Composer;

// Several three-argument lambdas share this class; classId selects which body runs.
public final class DateTimeSelectionLambda implements Function3 {
    public final int classId;
    /**
     * Its runtime type must be a Function3, a t2_2 or an OrderDetailsState to match classId 0, 1
     * or the default, or invoke throws ClassCastException.
     */
    public final Object target;

    public DateTimeSelectionLambda(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (classId) {
            case 0:
                return DatePickerKt.forwardTimeSelection((Function3) target, (Long) o, (Integer) o1, (Integer) o2);
            case 1:
                return DatePickerKt.datePickerDialogContent((t2_2) target, (l0.y_2) o, (Composer) o1, (Integer) o2);
            default:
                return OrderDetailsScreenKt.onOrderDetailsItemClicked((OrderDetailsState) target, (Long) o, (Integer) o1, (Integer) o2);
        }
    }
}
