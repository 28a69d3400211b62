/*
 * Exposes one of two HomeScreenKt dismiss functions as a Function1 over a Boolean: kind 0 calls
 * dismissNotificationPermissionDialog, and any other kind calls dismissBluetoothPermissionDialog,
 * both with the held state.
 */
package com.mobile.potbelly.compose.home;

import kotlin.jvm.functions.Function1;

public final class HomeScreenToggleHandler implements Function1 {
    public final int kind;
    public final HomeScreenState state;

    public HomeScreenToggleHandler(HomeScreenState homeScreenState, int kind) {
        this.kind = kind;
        this.state = homeScreenState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int selected = this.kind;
        // Unboxed before the switch, so a null or non-Boolean argument throws for every kind.
        boolean booleanValue = ((Boolean) value).booleanValue();
        switch (selected) {
            case 0:
                return HomeScreenKt.dismissNotificationPermissionDialog(this.state, booleanValue);
            default:
                return HomeScreenKt.dismissBluetoothPermissionDialog(this.state, booleanValue);
        }
    }
}
