/*
 * Keeps the eleven values a text field alert dialog needs. When invoked with an s1.n and an
 * Integer, it passes them, plus both invoke arguments, to one of two
 * GenericAlertDialogWithTextFieldKt functions. The single constructor takes kind as its last
 * argument: 0 selects recomposeAlertDialogWithTextField, and any other value selects
 * recomposeAlertDialogWithTextFieldContent. Both targets receive the fields in the same order, so
 * one instance carries everything either one needs.
 */
package com.mobile.potbelly.compose.dialogs.alert;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldAlertDialogComposable implements Function2 {

    // Selects which text field dialog composable is restarted when invoked.
    public final int kind;
    public final String titleText;
    public final String messageText;
    public final m2.b0_2 fieldConfig;
    public final DialogWithTextFieldState state;
    public final String labelOne;
    public final String labelTwo;
    public final boolean isEnabled;
    public final dw.a_2 modifier;
    public final Function1 onValueChange;
    public final String placeholder;
    public final String supportText;

    /**
     * No extra int values are stored, so the unboxed Integer from invoke is the only int either
     * target receives.
     */
    public TextFieldAlertDialogComposable(String titleText, String messageText, m2.b0_2 fieldConfig, DialogWithTextFieldState dialogWithTextFieldState, String labelOne, String labelTwo, boolean isEnabled, dw.a_2 modifier, Function1 onValueChange, String placeholder, String supportText, int kind) {
        this.kind = kind;
        this.titleText = titleText;
        this.messageText = messageText;
        this.fieldConfig = fieldConfig;
        this.state = dialogWithTextFieldState;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.isEnabled = isEnabled;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.supportText = supportText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null second argument makes the unboxing throw a NullPointerException before either
        // target runs. A first argument that is not an s1.n throws ClassCastException.
        switch (this.kind) {
            case 0:
                s1.n composer = (s1.n) obj;
                int changed = ((Integer) obj2).intValue();
                return GenericAlertDialogWithTextFieldKt.recomposeAlertDialogWithTextField(this.titleText, this.messageText, this.fieldConfig, this.state, this.labelOne, this.labelTwo, this.isEnabled, this.modifier, this.onValueChange, this.placeholder, this.supportText, composer, changed);
            default:
                s1.n composer2 = (s1.n) obj;
                int changed2 = ((Integer) obj2).intValue();
                return GenericAlertDialogWithTextFieldKt.recomposeAlertDialogWithTextFieldContent(this.titleText, this.messageText, this.fieldConfig, this.state, this.labelOne, this.labelTwo, this.isEnabled, this.modifier, this.onValueChange, this.placeholder, this.supportText, composer2, changed2);
        }
    }
}
