/*
 * Turns a captured Function0 into a composable body: invoke casts its arguments to a Composer and
 * an int and passes them with the action to one DatePickerKt helper, chosen by classId (0
 * orderDateModalActions, 1 timePickerDismissContent, any other value timePickerCloseContent).
 */
package com.mobile.potbelly.compose.order.details;

import dw.Function0;

import kotlin.jvm.functions.Function2;

import s1.Composer;

// Several composable lambdas share this class; classId selects which body runs.
public final class DatePickerContentLambda implements Function2 {
    public final int classId;
    public final Function0 action;

    public DatePickerContentLambda(Function0 action, int classId) {
        this.classId = classId;
        this.action = action;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int id = classId;
        Composer composer = (Composer) o;
        // Unboxing happens before the switch, so a null second argument throws
        // NullPointerException whatever classId is set.
        int intValue = (Integer) o1;
        switch (id) {
            case 0:
                return DatePickerKt.orderDateModalActions(action, composer, intValue);
            case 1:
                return DatePickerKt.timePickerDismissContent(action, composer, intValue);
            default:
                return DatePickerKt.timePickerCloseContent(action, composer, intValue);
        }
    }
}
