/*
 * Runs bottom sheet actions that combine an i8_2 sheet state, a coroutine scope and a follow-up
 * action. The parameter order of the constructor picks the branch: scope first gives 0, state then
 * scope gives 1, and state then action gives 2. Branch 0 delegates to
 * CustomBottomSheetKt.dismissSheet. Branch 1 launches a job through e0_2.D and passes a
 * BottomSheetErrorHandler to q on the result. Branch 2 either runs the action at once or launches
 * a job, depending on the sheet's current value.
 */
package com.mobile.potbelly.compose.ui;

import gz.e0_2;

import kotlinx.coroutines.CoroutineScope;

import app.ui4.i8_2;
import app.ui4.j8_2;
import app.ui4.u4_2;

import nv.a0_2;

public final class BottomSheetCoroutineAction implements dw.a_2 {
    public final int classId;
    public final CoroutineScope scope;
    public final i8_2 state;
    public final dw.a_2 action;

    public BottomSheetCoroutineAction(CoroutineScope scope, i8_2 state, dw.a_2 action) {
        classId = 0;
        this.scope = scope;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                {
                    i8_2 state = this.state;
                    dw.a_2 action = this.action;
                    return CustomBottomSheetKt.dismissSheet(this.scope, state, action);
                }
            case 1:
                {
                    i8_2 state = this.state;
                    // The job is launched only if state.d.b returns true for j8_2.Hidden.
                    // Otherwise nothing happens and the action is not run.
                    if ((Boolean) state.d.b.invoke(j8_2.Hidden)) {
                        u4_2 block = new u4_2(state, null, 3);
                        e0_2.D(this.scope, null, null, block, 3).q(new BottomSheetErrorHandler(state, this.action, 1));
                    }
                    return a0_2.a;
                }
            default:
                {
                    i8_2 state = this.state;
                    // Ordinal 1 runs the action without launching anything. Ordinal 2 launches
                    // u4_2 with tag 4, and any other ordinal launches it with tag 5.
                    int ordinal = ((j8_2) state.d.d.getValue()).ordinal();
                    if (ordinal != 1) {
                        CoroutineScope scope = this.scope;
                        if (ordinal != 2) {
                            e0_2.D(scope, null, null, new u4_2(state, null, 5), 3);
                        } else {
                            e0_2.D(scope, null, null, new u4_2(state, null, 4), 3);
                        }
                    } else {
                        this.action.invoke();
                    }
                    return a0_2.a;
                }
        }
    }

    public BottomSheetCoroutineAction(i8_2 state, dw.a_2 action, CoroutineScope scope) {
        classId = 2;
        this.state = state;
        this.action = action;
        this.scope = scope;
    }

    public BottomSheetCoroutineAction(i8_2 state, CoroutineScope scope, dw.a_2 action) {
        classId = 1;
        this.state = state;
        this.scope = scope;
        this.action = action;
    }
}
