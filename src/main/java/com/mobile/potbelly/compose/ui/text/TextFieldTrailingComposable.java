/*
 * Holds configuration, text data, a flag, a shape, padding and a w2_2 value, and on each
 * two-argument call forwards them, with the call arguments cast to n and Integer, to either the
 * secure file's trailingIconSlot or the checkmark file's boxContainerContent. Both targets receive
 * the six values in the same order.
 */
package com.mobile.potbelly.compose.ui.text;

import kotlin.jvm.functions.Function2;

import app.ui4.da_2;

import j0.l_2;

import s1.n;
import s1.w2_2;

public final class TextFieldTrailingComposable implements Function2 {
    public final TextFieldUIConfiguration configuration;
    public final TextFieldTextUIData textData;
    public final boolean enabled;
    public final l_2 shape;
    public final da_2 contentPadding;
    public final w2_2 modifier;
    // Selects which text field variant this merged lambda forwards to
    public final int spare;

    /**
     * Configuration comes before text data here, the reverse of most other classes in this
     * package, so positional callers must follow this signature.
     */
    public TextFieldTrailingComposable(TextFieldUIConfiguration textFieldUIConfiguration, TextFieldTextUIData textFieldTextUIData, boolean z, l_2 shape, da_2 contentPadding, w2_2 observableState, int i) {
        this.spare = i;
        this.configuration = textFieldUIConfiguration;
        this.textData = textFieldTextUIData;
        this.enabled = z;
        this.shape = shape;
        this.contentPadding = contentPadding;
        this.modifier = observableState;
    }

    private Object invokeSecure(Object obj, Object obj2) {
        return PotbellySecureOutlinedTextFieldKt.trailingIconSlot(this.configuration, this.textData, this.enabled, this.shape, this.contentPadding, this.modifier, (n) obj, (Integer) obj2);
    }

    private Object invokeCheckmark(Object obj, Object obj2) {
        return PotbellySecureWithCheckmarkOutlinedTextFieldKt.boxContainerContent(this.configuration, this.textData, this.enabled, this.shape, this.contentPadding, this.modifier, (n) obj, (Integer) obj2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects the secure target; every other value, including a negative one, selects
        // the checkmark target.
        return this.spare != 0 ? invokeCheckmark(obj, obj2) : invokeSecure(obj, obj2);
    }
}
