/*
 * Captures one target and, as a composable two-argument function, passes it with the Composer and
 * Integer to a DatePickerKt helper: classId 0 casts it to z0_2 for reselectTimeDialogContent, and
 * any other value casts it to Function3 for asapOptionDialog.
 */
package com.mobile.potbelly.compose.order.details;

import dw.Function3;

import kotlin.jvm.functions.Function2;

import s1.Composer;
import s1.z0_2;

// Several composable lambdas share this class; classId selects which body runs.
public final class DatePickerLambda implements Function2 {
    public final int classId;
    /**
     * Typed Object so one field can hold either kind; its runtime type must match classId or the
     * cast in invoke throws.
     */
    public final Object target;

    public DatePickerLambda(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (classId) {
            case 0:
                return DatePickerKt.reselectTimeDialogContent((z0_2) target, (Composer) o, (Integer) o1);
            default:
                return DatePickerKt.asapOptionDialog((Function3) target, (Composer) o, (Integer) o1);
        }
    }
}
