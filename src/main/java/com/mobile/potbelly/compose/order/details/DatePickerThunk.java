/*
 * Binds a z0_2 to one of two DatePickerKt calls as a Function0: classId 0 calls
 * closeReselectDialog and any other value calls openReselectDialog.
 */
package com.mobile.potbelly.compose.order.details;

import dw.Function0;

import s1.z0_2;

// Several no-argument lambdas share this class; classId selects which body runs.
public final class DatePickerThunk implements Function0 {
    public final int classId;
    /**
     * Both calls receive this same object, so an open thunk and a close thunk built on one
     * instance operate on it together.
     */
    public final z0_2 state;

    public DatePickerThunk(z0_2 state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                return DatePickerKt.closeReselectDialog(state);
            default:
                return DatePickerKt.openReselectDialog(state);
        }
    }
}
