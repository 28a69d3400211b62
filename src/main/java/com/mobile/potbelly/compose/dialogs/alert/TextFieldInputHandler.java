/*
 * Turns a DialogWithTextFieldState into a one-argument callback. invoke casts its argument to
 * String and hands both to a GenericAlertDialogWithTextFieldKt function chosen by kind:
 * forwardTextValueChange for 0, clearTextFieldValue for any other value.
 */
package com.mobile.potbelly.compose.dialogs.alert;

import kotlin.jvm.functions.Function1;

public final class TextFieldInputHandler implements Function1 {

    // Selects which text field handler receives the input.
    public final int kind;
    public final DialogWithTextFieldState state;

    public TextFieldInputHandler(DialogWithTextFieldState dialogWithTextFieldState, int kind) {
        this.kind = kind;
        this.state = dialogWithTextFieldState;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a String throws ClassCastException. A null passes the cast and
        // reaches the target as null.
        switch (this.kind) {
            case 0:
                return GenericAlertDialogWithTextFieldKt.forwardTextValueChange(this.state, (String) obj);
            default:
                return GenericAlertDialogWithTextFieldKt.clearTextFieldValue(this.state, (String) obj);
        }
    }
}
