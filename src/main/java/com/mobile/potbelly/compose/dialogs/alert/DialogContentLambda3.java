/*
 * Routes one of two generic dialog composables, chosen by classId, with the same stored dialog
 * state, two texts, text style, action and flag pair. Both branches cast the arguments to s1.n and
 * Integer and return the helper's result unchanged.
 */
package com.mobile.potbelly.compose.dialogs.alert;

import kotlin.jvm.functions.Function2;

import s3.t0_2;

/**
 * classId 0 calls genericDialogRecompose; every other value calls genericDialogUpdate.
 */
public final class DialogContentLambda3 implements Function2 {
    public final int classId;
    public final DialogState dialogState;
    public final String firstText;
    public final String secondText;
    public final t0_2 textStyle;
    public final dw.a_2 onAction;
    /**
     * changed and defaults reach the helper exactly as stored, and the caller's int is passed
     * alongside them.
     */
    public final int changed;
    public final int defaults;

    public DialogContentLambda3(DialogState dialogState, String firstText, String secondText, t0_2 textStyle, dw.a_2 onAction, int changed, int defaults, int classId) {
        this.classId = classId;
        this.dialogState = dialogState;
        this.firstText = firstText;
        this.secondText = secondText;
        this.textStyle = textStyle;
        this.onAction = onAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                s1.n composer = (s1.n) obj;
                // Auto-unboxing here throws NullPointerException when obj2 is null.
                int intValue = (Integer) obj2;
                return DialogsKt.genericDialogRecompose(this.dialogState, this.firstText, this.secondText, this.textStyle, this.onAction, this.changed, this.defaults, composer, intValue);
            default:
                s1.n composer2 = (s1.n) obj;
                int intValue2 = (Integer) obj2;
                return DialogsKt.genericDialogUpdate(this.dialogState, this.firstText, this.secondText, this.textStyle, this.onAction, this.changed, this.defaults, composer2, intValue2);
        }
    }
}
