/*
 * Holds one action, an enabled flag, two strings and a flags integer, and replays them into one of
 * two composables when called with a composer and changed flags. Which composable runs depends
 * only on which constructor built the instance: the String-first overload targets the add-credit
 * bottom CTA, and the Function0-first overload targets DialogsKt's radio-button update.
 */
package com.mobile.potbelly.compose.checkout.addcredit;

import com.mobile.potbelly.compose.dialogs.alert.DialogsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import runtime.Composer;

public final class AddCreditDialogLambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Function0 action;
    public final int flags;
    public final String text;
    public final String secondaryText;

    /**
     * Fixes kind at 0. Only the parameter order separates this overload from the other one, so
     * swapping the first and fourth arguments changes which composable is rendered.
     */
    public AddCreditDialogLambda(String str, boolean z, String str2, Function0 function0, int i) {
        this.kind = 0;
        this.text = str;
        this.enabled = z;
        this.secondaryText = str2;
        this.action = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches pass the same five stored values in the same order; only the target method
        // differs.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                return AddCreditScreenKt.bottomCtaLambda(this.action, this.enabled, this.text, this.secondaryText, this.flags, composer, changed);
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                return DialogsKt.radioButtonUpdate(this.action, this.enabled, this.text, this.secondaryText, this.flags, composer2, changed2);
        }
    }

    /**
     * Fixes kind at 1, so invoke routes to DialogsKt.radioButtonUpdate instead of the bottom CTA.
     */
    public AddCreditDialogLambda(Function0 function0, boolean z, String str, String str2, int i) {
        this.kind = 1;
        this.action = function0;
        this.enabled = z;
        this.text = str;
        this.secondaryText = str2;
        this.flags = i;
    }
}
