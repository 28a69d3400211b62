/*
 * Holds fifteen values for the secure text field without a checkmark and, on each two-argument
 * call, forwards them, plus the cast call arguments, to
 * PotbellySecureOutlinedTextFieldKt.textFieldContent. Unlike SecureTextFieldCheckmarkComposable,
 * it also carries the q_2 input state, and it places the interaction source before the value
 * string. All fields are final, so every call sends the same captured references.
 */
package com.mobile.potbelly.compose.ui.text;

import h2.q_2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.ui4.da_2;

import j0.l_2;

import m2.b0_2;
import m2.m;

import r0.a_2;

import s1.n;
import s1.w2_2;
import s1.z0_2;

public final class SecureTextFieldComposable implements Function2 {
    public final TextFieldTextUIData textData;
    public final q_2 inputState;
    public final a_2 interactionSource;
    public final String value;
    public final b0_2 visualTransformation;
    public final CoroutineScope scope;
    public final z0_2 colors;
    public final TextFieldUIConfiguration configuration;
    public final m textStyle;
    public final l_2 shape;
    public final z0_2 labelColors;
    public final z0_2 placeholderColors;
    public final boolean enabled;
    public final da_2 contentPadding;
    public final w2_2 modifier;

    /**
     * The order is text data, input state, interaction source, then the value string; this differs
     * from the checkmark variant, so positional arguments cannot be copied between the two
     * constructors. The three z0_2 parameters share a type, so swapping them still compiles.
     */
    public SecureTextFieldComposable(TextFieldTextUIData textFieldTextUIData, q_2 inputState, a_2 interactionSource, String str, b0_2 visualTransformation, CoroutineScope coroutineScope, z0_2 colors, TextFieldUIConfiguration textFieldUIConfiguration, m textStyle, l_2 shape, z0_2 labelColors, z0_2 placeholderColors, boolean z, da_2 contentPadding, w2_2 modifier) {
        this.textData = textFieldTextUIData;
        this.inputState = inputState;
        this.interactionSource = interactionSource;
        this.value = str;
        this.visualTransformation = visualTransformation;
        this.scope = coroutineScope;
        this.colors = colors;
        this.configuration = textFieldUIConfiguration;
        this.textStyle = textStyle;
        this.shape = shape;
        this.labelColors = labelColors;
        this.placeholderColors = placeholderColors;
        this.enabled = z;
        this.contentPadding = contentPadding;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fields go out in constructor order, followed by the first call argument cast to n and
        // the second cast to Integer; a mismatch throws ClassCastException.
        return PotbellySecureOutlinedTextFieldKt.textFieldContent(this.textData, this.inputState, this.interactionSource, this.value, this.visualTransformation, this.scope, this.colors, this.configuration, this.textStyle, this.shape, this.labelColors, this.placeholderColors, this.enabled, this.contentPadding, this.modifier, (n) obj, (Integer) obj2);
    }
}
