/*
 * Implements the three-argument o_2 and forwards eight captured values plus the call arguments to
 * the inner text field function of either the secure file or the secure-with-checkmark file. The
 * first call argument is cast to Function2 and placed right after the captured label, the second
 * is cast to n and the third to Integer. The two targets take identical parameter lists, so only
 * seedExtra decides which runs.
 */
package com.mobile.potbelly.compose.ui.text;

import dw.o_2;

import kotlin.jvm.functions.Function2;

import app.ui4.da_2;

import j0.l_2;

import s1.n;
import s1.w2_2;
import s1.z0_2;

public final class TextFieldSlotComposable implements o_2 {
    public final TextFieldTextUIData textData;
    public final boolean enabled;
    public final TextFieldUIConfiguration configuration;
    public final z0_2 colors;
    public final l_2 shape;
    public final da_2 contentPadding;
    public final w2_2 modifier;
    public final String label;
    // Selects which text field variant this merged lambda forwards to
    public final int seedExtra;

    /**
     * The selector comes last; the w2_2 parameter is stored as modifier and str as label, which is
     * forwarded just before the cast Function2.
     */
    public TextFieldSlotComposable(TextFieldTextUIData textFieldTextUIData, boolean z, TextFieldUIConfiguration textFieldUIConfiguration, z0_2 colors, l_2 shape, da_2 contentPadding, w2_2 observableState, String str, int i) {
        this.seedExtra = i;
        this.textData = textFieldTextUIData;
        this.enabled = z;
        this.configuration = textFieldUIConfiguration;
        this.colors = colors;
        this.shape = shape;
        this.contentPadding = contentPadding;
        this.modifier = observableState;
        this.label = str;
    }

    private Object invokeSecure(Object obj, Object obj2, Object obj3) {
        return PotbellySecureOutlinedTextFieldKt.decorateInnerTextField(this.textData, this.enabled, this.configuration, this.colors, this.shape, this.contentPadding, this.modifier, this.label, (Function2) obj, (n) obj2, (Integer) obj3);
    }

    private Object invokeCheckmark(Object obj, Object obj2, Object obj3) {
        return PotbellySecureWithCheckmarkOutlinedTextFieldKt.innerTextFieldContent(this.textData, this.enabled, this.configuration, this.colors, this.shape, this.contentPadding, this.modifier, this.label, (Function2) obj, (n) obj2, (Integer) obj3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only 0 selects decorateInnerTextField in the secure file; any other value selects
        // innerTextFieldContent in the checkmark file.
        return this.seedExtra != 0 ? invokeCheckmark(obj, obj2, obj3) : invokeSecure(obj, obj2, obj3);
    }
}
