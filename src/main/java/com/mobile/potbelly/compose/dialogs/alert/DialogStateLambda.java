/*
 * Wraps one DialogState in a dw.a_2 whose no-argument invoke runs one of four dialog button
 * actions in DialogsKt. classId 0 to 2 choose the custom negative, custom positive and plain
 * negative actions, and any other value runs the plain positive action. Each call returns the
 * helper's result.
 */
package com.mobile.potbelly.compose.dialogs.alert;

public final class DialogStateLambda implements dw.a_2 {
    public final int classId;
    public final DialogState dialogState;

    public DialogStateLambda(DialogState dialogState, int classId) {
        this.classId = classId;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return DialogsKt.invokeCustomNegativeAction(this.dialogState);
            case 1:
                return DialogsKt.invokeCustomPositiveAction(this.dialogState);
            case 2:
                return DialogsKt.invokeNegativeAction(this.dialogState);
            default:
                return DialogsKt.invokePositiveAction(this.dialogState);
        }
    }
}
