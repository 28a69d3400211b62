/*
 * Captures six values of a text-field dialog and replays them into DialogsKt as a (Composer,
 * changed flags) callback. Kind 0 renders the dialog's title area and every other kind renders its
 * input field, each receiving the same values in the same order.
 */
package com.mobile.potbelly.compose.dialogs.alert;

import kotlin.jvm.functions.Function2;

import runtime.Composer;

import text.TextStyle;

public final class DialogFieldContent implements Function2 {
    public final int kind;
    public final String title;
    public final TextStyle style;
    public final String label;
    public final DialogState state;
    public final String text;
    public final String placeholder;

    public DialogFieldContent(String str, TextStyle textStyle, String str2, DialogState dialogState, String str3, String str4, int i) {
        this.kind = i;
        this.title = str;
        this.style = textStyle;
        this.label = str2;
        this.state = dialogState;
        this.text = str3;
        this.placeholder = str4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches pass title, style, label, state, text and placeholder unchanged, followed
        // by the composer and changed flags.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                return DialogsKt.fieldDialogTitle(this.title, this.style, this.label, this.state, this.text, this.placeholder, composer, changed);
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                return DialogsKt.fieldDialogInput(this.title, this.style, this.label, this.state, this.text, this.placeholder, composer2, changed2);
        }
    }
}
