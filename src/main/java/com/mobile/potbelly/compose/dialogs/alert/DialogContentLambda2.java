/*
 * Stores the nineteen inputs of a configurable dialog and replays them into DialogsKt as a
 * (Composer, changed flags) callback. Kind 0 renders the dialog body and any other kind renders
 * the dialog frame. Both receive identical values, so one captured configuration can feed both
 * parts of the same dialog.
 */
package com.mobile.potbelly.compose.dialogs.alert;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import app.ui4.ActionHandler;

import runtime.Composer;

import theme.ColorScheme;

import kotlin.jvm.functions.Function2;

/**
 * All fields are final and copied from the constructor, so the values replayed on each
 * recomposition are exactly those captured at creation.
 */
public final class DialogContentLambda2 implements Function2 {
    public final int kind;
    public final boolean showTitle;
    public final boolean showMessage;
    public final boolean showConfirm;
    public final boolean showCancel;
    public final DialogState state;
    public final Function0 onDismiss;
    public final String title;
    public final String message;
    public final String confirmText;
    public final String cancelText;
    public final boolean confirmEnabled;
    public final boolean cancelEnabled;
    public final String hint;
    public final String linkText;
    public final String footer;
    public final boolean showClose;
    public final ColorScheme colorScheme;
    public final ActionHandler actionHandler;
    public final CoroutineScope scope;

    /**
     * Arguments map one-to-one onto the fields in declaration order, with kind last. Reordering
     * parameters here without matching the DialogsKt calls would silently swap same-typed values
     * such as the four leading booleans or the string labels.
     */
    public DialogContentLambda2(boolean z, boolean z2, boolean z3, boolean z4, DialogState dialogState, Function0 function0, String str, String str2, String str3, String str4, boolean z5, boolean z6, String str5, String str6, String str7, boolean z7, ColorScheme colorScheme, ActionHandler actionHandler, CoroutineScope coroutineScope, int i) {
        this.kind = i;
        this.showTitle = z;
        this.showMessage = z2;
        this.showConfirm = z3;
        this.showCancel = z4;
        this.state = dialogState;
        this.onDismiss = function0;
        this.title = str;
        this.message = str2;
        this.confirmText = str3;
        this.cancelText = str4;
        this.confirmEnabled = z5;
        this.cancelEnabled = z6;
        this.hint = str5;
        this.linkText = str6;
        this.footer = str7;
        this.showClose = z7;
        this.colorScheme = colorScheme;
        this.actionHandler = actionHandler;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The composer cast happens before the switch, so a wrong first argument fails with
        // ClassCastException whatever the kind.
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                int changed = ((Integer) obj2).intValue();
                return DialogsKt.dialogBodyContent(this.showTitle, this.showMessage, this.showConfirm, this.showCancel, this.state, this.onDismiss, this.title, this.message, this.confirmText, this.cancelText, this.confirmEnabled, this.cancelEnabled, this.hint, this.linkText, this.footer, this.showClose, this.colorScheme, this.actionHandler, this.scope, composer, changed);
            // Any kind other than 0, for example 1 or 3, renders the frame instead of the body.
            default:
                int changed2 = ((Integer) obj2).intValue();
                return DialogsKt.dialogFrameContent(this.showTitle, this.showMessage, this.showConfirm, this.showCancel, this.state, this.onDismiss, this.title, this.message, this.confirmText, this.cancelText, this.confirmEnabled, this.cancelEnabled, this.hint, this.linkText, this.footer, this.showClose, this.colorScheme, this.actionHandler, this.scope, composer, changed2);
        }
    }
}
