/*
 * Captures a one-argument callback, a two-argument handler and an Android Context as a no-argument
 * function. Each invoke passes all three to one of three OrderTrackingDialogsPermissionKt handlers
 * chosen by lambdaId.
 */
package com.mobile.potbelly.compose.dialogs.permission;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// No-argument order tracking action; lambdaId selects the action.
public final class PermissionDialogProviderAction implements dw.a_2 {
    public final int lambdaId;
    public final Function1 callback;
    public final Function2 handler;
    public final Context context;

    public PermissionDialogProviderAction(Function1 function1, Function2 function2, Context context, int i) {
        lambdaId = i;
        callback = function1;
        handler = function2;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // 0 runs handleTrackingAction, 1 runs handleTrackingSettingsAction, and 2 or any other
        // value runs handleTrackingRationaleAction.
        switch (lambdaId) {
            case 0:
                {
                    // The locals shadow the fields of the same name but hold the same references,
                    // so each branch passes exactly what the constructor stored.
                    Function2 handler = this.handler;
                    Context context = this.context;
                    return OrderTrackingDialogsPermissionKt.handleTrackingAction(callback, handler, context);
                }
            case 1:
                {
                    Function2 handler = this.handler;
                    Context context = this.context;
                    return OrderTrackingDialogsPermissionKt.handleTrackingSettingsAction(callback, handler, context);
                }
            default:
                {
                    Function2 handler = this.handler;
                    Context context = this.context;
                    return OrderTrackingDialogsPermissionKt.handleTrackingRationaleAction(callback, handler, context);
                }
        }
    }
}
