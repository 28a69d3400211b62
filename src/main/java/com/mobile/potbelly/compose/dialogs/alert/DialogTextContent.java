/*
 * Captures the nine inputs of a text dialog and replays them into DialogsKt as a (Composer,
 * changed flags) callback. Kind 0 renders the title, kind 1 renders the message, and every other
 * kind renders the buttons. All three receive the same state, strings, style, action and both
 * integers, so instances built from identical arguments render consistent parts of one dialog.
 */
package com.mobile.potbelly.compose.dialogs.alert;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import runtime.Composer;

import text.TextStyle;

public final class DialogTextContent implements Function2 {
    public final int kind;
    public final DialogState state;
    public final String title;
    public final String message;
    public final String positiveText;
    public final String negativeText;
    public final TextStyle style;
    public final Function0 action;
    public final int flags;
    public final int defaults;

    /**
     * The two integers before kind are stored as flags and defaults and forwarded unchanged after
     * the action. Kind is the last parameter and only selects the target method.
     */
    public DialogTextContent(DialogState dialogState, String str, String str2, String str3, String str4, TextStyle textStyle, Function0 function0, int i, int i2, int i3) {
        this.kind = i3;
        this.state = dialogState;
        this.title = str;
        this.message = str2;
        this.positiveText = str3;
        this.negativeText = str4;
        this.style = textStyle;
        this.action = function0;
        this.flags = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The order of arguments passed to all three DialogsKt methods is identical. For example,
        // kind 2 called with composer c and flags 0 calls textDialogButtons with the nine stored
        // values, then c, then 0.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                return DialogsKt.textDialogTitle(this.state, this.title, this.message, this.positiveText, this.negativeText, this.style, this.action, this.flags, this.defaults, composer, changed);
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                return DialogsKt.textDialogMessage(this.state, this.title, this.message, this.positiveText, this.negativeText, this.style, this.action, this.flags, this.defaults, composer2, changed2);
            default:
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                return DialogsKt.textDialogButtons(this.state, this.title, this.message, this.positiveText, this.negativeText, this.style, this.action, this.flags, this.defaults, composer3, changed3);
        }
    }
}
