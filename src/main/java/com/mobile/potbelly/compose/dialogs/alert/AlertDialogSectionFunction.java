/*
 * Holds the seven values of a styled text dialog. When invoked with an s1.n and an Integer, it
 * hands them, with those two arguments appended, to a DialogsKt function chosen by kind. Kind 0
 * calls recomposeStyledTextDialog, and any other kind calls recomposeStyledTextDialogContent.
 */
package com.mobile.potbelly.compose.dialogs.alert;

import kotlin.jvm.functions.Function2;

public final class AlertDialogSectionFunction implements Function2 {

    // Selects which dialog composable is restarted when this function is invoked.
    public final int kind;
    public final String label;
    public final s3.t0_2 slot;
    public final String text;
    public final DialogState state;
    public final dw.a_2 modifier;
    public final String first;
    public final String second;

    /**
     * Every argument is stored as given. kind, the last parameter, only decides the branch and is
     * never forwarded.
     */
    public AlertDialogSectionFunction(String label, s3.t0_2 slot, String text, DialogState dialogState, dw.a_2 modifier, String first, String second, int kind) {
        this.kind = kind;
        this.label = label;
        this.slot = slot;
        this.text = text;
        this.state = dialogState;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches pass the fields in the same order, so the two targets share one parameter
        // list.
        switch (this.kind) {
            case 0:
                return DialogsKt.recomposeStyledTextDialog(this.label, this.slot, this.text, this.state, this.modifier, this.first, this.second, (s1.n) obj, ((Integer) obj2).intValue());
            default:
                return DialogsKt.recomposeStyledTextDialogContent(this.label, this.slot, this.text, this.state, this.modifier, this.first, this.second, (s1.n) obj, ((Integer) obj2).intValue());
        }
    }
}
