/*
 * Binds a dialog state to an action and defers a call to one of eight DialogsKt handlers that take
 * both, chosen by kind. Each handler receives the same state and action, so one instance
 * reproduces one button or dismiss behaviour of a dialog whenever it is invoked.
 */
package com.mobile.potbelly.compose.dialogs.alert;

import kotlin.jvm.functions.Function0;

public final class DialogStateAction implements Function0 {
    public final DialogState state;
    public final int kind;
    public final Function0 action;

    public DialogStateAction(DialogState dialogState, Function0 function0, int i) {
        this.kind = i;
        this.state = dialogState;
        this.action = function0;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 are the image dialog's negative and positive handlers, 2 to 6 cover the
        // positive, negative and generic handlers, and any other kind, such as 7 or 9, calls
        // invokeMessagePositiveAction.
        switch (this.kind) {
            case 0:
                return DialogsKt.invokeImageNegativeAction(this.state, this.action);
            case 1:
                return DialogsKt.invokeImagePositiveAction(this.state, this.action);
            case 2:
                return DialogsKt.invokePositiveThenDismiss(this.state, this.action);
            case 3:
                return DialogsKt.negativeThenDismiss(this.state, this.action);
            case 4:
                return DialogsKt.genericDialogNegativeAction(this.state, this.action);
            case 5:
                return DialogsKt.positiveActionThenDismiss(this.state, this.action);
            case 6:
                return DialogsKt.invokeNegativeAndDismiss(this.state, this.action);
            default:
                return DialogsKt.invokeMessagePositiveAction(this.state, this.action);
        }
    }
}
