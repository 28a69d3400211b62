/*
 * Holds every argument of an alert dialog so that it can be run again later. invoke takes two
 * arguments: the first is cast to s1.n and the second is unboxed from Integer. The constructor
 * stores each argument in a final field. invoke passes the fields, unchanged and in constructor
 * order, together with both invoke arguments, to one of two DialogsKt functions picked by kind.
 * Kind 0 reaches recomposeAlertDialogContent, and every other value, negative ones included,
 * reaches recomposeAlertDialogBody.
 */
package com.mobile.potbelly.compose.dialogs.alert;

import kotlin.jvm.functions.Function2;

public final class AlertDialogContentFunction implements Function2 {

    // Selects which dialog composable is restarted when this function is invoked.
    public final int kind;
    public final DialogState state;
    public final String title;
    public final String message;
    public final String confirmLabel;
    public final t2.a_2 slot;
    public final String subtitle;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final String footer;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final boolean flagFour;
    public final dw.a_2 modifier;
    public final int intA;
    public final int intB;
    public final int intC;

    /**
     * kind is the last parameter here, unlike its place as the first field. It sits right after
     * intC, which is also an int, so swapping those two arguments would compile but route invoke
     * to the wrong function.
     */
    public AlertDialogContentFunction(DialogState dialogState, String title, String message, String confirmLabel, t2.a_2 slot, String subtitle, String primaryLabel, String secondaryLabel, String footer, boolean flagOne, boolean flagTwo, boolean flagThree, boolean flagFour, dw.a_2 modifier, int intA, int intB, int intC, int kind) {
        this.kind = kind;
        this.state = dialogState;
        this.title = title;
        this.message = message;
        this.confirmLabel = confirmLabel;
        this.slot = slot;
        this.subtitle = subtitle;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.footer = footer;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.flagFour = flagFour;
        this.modifier = modifier;
        this.intA = intA;
        this.intB = intB;
        this.intC = intC;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A ClassCastException is thrown if obj is not an s1.n or obj2 is not an Integer. A null
        // obj2 fails on unboxing before either target runs.
        switch (this.kind) {
            case 0:
                s1.n composer = (s1.n) obj;
                int changed = ((Integer) obj2).intValue();
                DialogState dialogState = this.state;
                dw.a_2 modifier = this.modifier;
                // Both DialogsKt targets take the same parameter list, so the two branches forward
                // identical field sequences and differ only in the function called.
                return DialogsKt.recomposeAlertDialogContent(dialogState, this.title, this.message, this.confirmLabel, this.slot, this.subtitle, this.primaryLabel, this.secondaryLabel, this.footer, this.flagOne, this.flagTwo, this.flagThree, this.flagFour, modifier, this.intA, this.intB, this.intC, composer, changed);
            default:
                s1.n composer2 = (s1.n) obj;
                return DialogsKt.recomposeAlertDialogBody(this.state, this.title, this.message, this.confirmLabel, this.slot, this.subtitle, this.primaryLabel, this.secondaryLabel, this.footer, this.flagOne, this.flagTwo, this.flagThree, this.flagFour, this.modifier, this.intA, this.intB, this.intC, composer2, ((Integer) obj2).intValue());
        }
    }
}
