/*
 * Holds the text, style, dialog state, action and second text of a generic dialog and forwards
 * them to its body or content helper. classId 0 selects genericDialogBody, and any other value
 * selects genericDialogContent. The helper's return value is handed back unchanged.
 */
package com.mobile.potbelly.compose.dialogs.alert;

import kotlin.jvm.functions.Function2;

import s3.t0_2;

public final class DialogFieldsLambda implements Function2 {
    public final int classId;
    public final String text;
    public final t0_2 textStyle;
    public final DialogState dialogState;
    public final dw.a_2 onAction;
    public final String secondText;

    /**
     * The argument order differs from the field order, and classId comes last.
     */
    public DialogFieldsLambda(String text, t0_2 textStyle, DialogState dialogState, dw.a_2 onAction, String secondText, int classId) {
        this.classId = classId;
        this.text = text;
        this.textStyle = textStyle;
        this.dialogState = dialogState;
        this.onAction = onAction;
        this.secondText = secondText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                s1.n composer = (s1.n) obj;
                int intValue = (Integer) obj2;
                // The unboxed int from the caller is the only per-call value; everything else is
                // fixed at construction.
                return DialogsKt.genericDialogBody(this.text, this.textStyle, this.dialogState, this.onAction, this.secondText, composer, intValue);
            default:
                s1.n composer2 = (s1.n) obj;
                int intValue2 = (Integer) obj2;
                return DialogsKt.genericDialogContent(this.text, this.textStyle, this.dialogState, this.onAction, this.secondText, composer2, intValue2);
        }
    }
}
