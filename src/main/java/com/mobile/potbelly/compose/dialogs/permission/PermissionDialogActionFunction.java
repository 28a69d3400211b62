/*
 * Captures a one-argument callback and an Android Context as a no-argument function whose invoke
 * passes both to a DialogsPermissionKt handler picked by lambdaId.
 */
package com.mobile.potbelly.compose.dialogs.permission;

import android.content.Context;

import kotlin.jvm.functions.Function1;

// No-argument action bound to a callback and a context; lambdaId selects the action.
public final class PermissionDialogActionFunction implements dw.a_2 {
    public final int lambdaId;
    public final Function1 callback;
    public final Context context;

    public PermissionDialogActionFunction(Function1 function1, Context context, int i) {
        lambdaId = i;
        callback = function1;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Id 0 runs handlePrimaryAction; any other value runs handleSecondaryAction.
        switch (lambdaId) {
            case 0:
                return DialogsPermissionKt.handlePrimaryAction(callback, context);
            default:
                return DialogsPermissionKt.handleSecondaryAction(callback, context);
        }
    }
}
