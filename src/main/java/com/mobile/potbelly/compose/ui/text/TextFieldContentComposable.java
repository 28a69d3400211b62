/*
 * Pairs text data with a w2_2 value and, on each two-argument call, hands them to the label
 * function of one of three text field files chosen by type, returning whatever that function
 * returns.
 */
package com.mobile.potbelly.compose.ui.text;

import kotlin.jvm.functions.Function2;

import s1.n;
import s1.w2_2;

public final class TextFieldContentComposable implements Function2 {
    // Selects which text field variant this merged lambda forwards to
    public final int type;
    public final TextFieldTextUIData textData;
    public final w2_2 modifier;

    public TextFieldContentComposable(TextFieldTextUIData textFieldTextUIData, w2_2 observableState, int i) {
        this.type = i;
        this.textData = textFieldTextUIData;
        this.modifier = observableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        n composer = (n) obj;
        // Unboxing throws NullPointerException here if the second argument is null, before any
        // branch runs; a non-Integer argument throws ClassCastException.
        int intValue = (Integer) obj2;
        // 0 calls the outlined file, 1 the secure file, and any other value the
        // secure-with-checkmark file.
        switch (type) {
            case 0:
                return PotbellyOutlinedTextFieldKt.textFieldLabelSlot(this.textData, this.modifier, composer, intValue);
            case 1:
                return PotbellySecureOutlinedTextFieldKt.labelContent(this.textData, this.modifier, composer, intValue);
            default:
                return PotbellySecureWithCheckmarkOutlinedTextFieldKt.textFieldLabelContent(this.textData, this.modifier, composer, intValue);
        }
    }
}
