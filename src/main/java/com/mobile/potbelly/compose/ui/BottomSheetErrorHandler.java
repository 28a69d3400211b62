/*
 * Takes a Throwable and decides from the sheet state whether to run the stored action. classId 0
 * hands the decision to CustomBottomSheetKt.onSheetHideResult. BottomSheetCoroutineAction creates
 * the classId 1 form.
 */
package com.mobile.potbelly.compose.ui;

import kotlin.jvm.functions.Function1;

import app.ui4.i8_2;

import nv.a0_2;

public final class BottomSheetErrorHandler implements Function1 {
    public final int classId;
    public final i8_2 state;
    public final dw.a_2 onSheetHiddenOrErrorAction;

    public BottomSheetErrorHandler(i8_2 state, dw.a_2 onSheetHiddenOrErrorAction, int classId) {
        this.classId = classId;
        this.state = state;
        this.onSheetHiddenOrErrorAction = onSheetHiddenOrErrorAction;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (classId) {
            case 0:
                {
                    dw.a_2 action = this.onSheetHiddenOrErrorAction;
                    Throwable cause = (Throwable) arg;
                    return CustomBottomSheetKt.onSheetHideResult(state, action, cause);
                }
            case 1:
                {
                    Throwable cause = (Throwable) arg;
                    // The action runs whenever state.d() returns false, whether or not a cause is
                    // given. The default branch repeats this same check.
                    if (!state.d()) {
                        this.onSheetHiddenOrErrorAction.invoke();
                    }
                    return a0_2.a;
                }
            default:
                {
                    Throwable cause = (Throwable) arg;
                    if (!state.d()) {
                        this.onSheetHiddenOrErrorAction.invoke();
                    }
                    return a0_2.a;
                }
        }
    }
}
