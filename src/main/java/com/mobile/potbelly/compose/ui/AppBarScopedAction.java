/*
 * Turns an app bar click into a call on InternalAppBarKt, passing the action, coroutine scope and
 * state captured at construction. classId 0 selects the close button handler; any other value
 * selects the back button handler.
 */
package com.mobile.potbelly.compose.ui;

import kotlinx.coroutines.CoroutineScope;

import s1.z0_2;

public final class AppBarScopedAction implements dw.a_2 {
    public final int classId;
    public final dw.a_2 action;
    public final CoroutineScope scope;
    public final z0_2 state;

    public AppBarScopedAction(dw.a_2 action, CoroutineScope scope, z0_2 state, int classId) {
        this.classId = classId;
        this.action = action;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Because default catches every value but 0, an unexpected classId reaches the back button
        // handler rather than failing.
        switch (classId) {
            case 0:
                {
                    CoroutineScope scope = this.scope;
                    z0_2 state = this.state;
                    return InternalAppBarKt.onCloseButtonClick(action, scope, state);
                }
            default:
                {
                    CoroutineScope scope = this.scope;
                    z0_2 state = this.state;
                    return InternalAppBarKt.onBackButtonClick(action, scope, state);
                }
        }
    }
}
