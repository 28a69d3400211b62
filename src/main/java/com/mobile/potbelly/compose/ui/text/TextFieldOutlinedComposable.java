/*
 * Holds sixteen values for the outlined text field and, on each two-argument call, forwards them,
 * followed by the first argument cast to n and the second cast to Integer, to
 * PotbellyOutlinedTextFieldKt.outlinedTextFieldInnerContent. Unlike the secure variants, it
 * carries a leading icon function and a value-change function and has no placeholder colors. Every
 * field is final, so the instance is a fixed snapshot of these references.
 */
package com.mobile.potbelly.compose.ui.text;

import h2.q_2;

import kotlin.jvm.functions.Function1;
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

public final class TextFieldOutlinedComposable implements Function2 {
    public final TextFieldTextUIData textData;
    public final q_2 inputState;
    public final a_2 interactionSource;
    public final String value;
    public final b0_2 visualTransformation;
    public final CoroutineScope scope;
    public final TextFieldUIConfiguration configuration;
    public final m textStyle;
    public final l_2 shape;
    public final z0_2 colors;
    public final z0_2 labelColors;
    public final boolean enabled;
    /**
     * The leading icon is held as a raw Function2 and is passed through unchecked; it is not
     * called in this class.
     */
    public final Function2 leadingIcon;
    public final da_2 contentPadding;
    public final Function1 onValueChange;
    public final w2_2 modifier;

    /**
     * After scope, the order is configuration, text style, shape, then colors and labelColors.
     * Both colors are z0_2 and the two function parameters are raw types, so swapped arguments
     * still compile.
     */
    public TextFieldOutlinedComposable(TextFieldTextUIData textFieldTextUIData, q_2 inputState, a_2 interactionSource, String str, b0_2 visualTransformation, CoroutineScope coroutineScope, TextFieldUIConfiguration textFieldUIConfiguration, m textStyle, l_2 shape, z0_2 colors, z0_2 labelColors, boolean z, Function2 function2, da_2 contentPadding, Function1 function1, w2_2 modifier) {
        this.textData = textFieldTextUIData;
        this.inputState = inputState;
        this.interactionSource = interactionSource;
        this.value = str;
        this.visualTransformation = visualTransformation;
        this.scope = coroutineScope;
        this.configuration = textFieldUIConfiguration;
        this.textStyle = textStyle;
        this.shape = shape;
        this.colors = colors;
        this.labelColors = labelColors;
        this.enabled = z;
        this.leadingIcon = function2;
        this.contentPadding = contentPadding;
        this.onValueChange = function1;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fields go out in constructor order; the call arguments are cast only here, so a wrong
        // type throws ClassCastException at call time.
        return PotbellyOutlinedTextFieldKt.outlinedTextFieldInnerContent(this.textData, this.inputState, this.interactionSource, this.value, this.visualTransformation, this.scope, this.configuration, this.textStyle, this.shape, this.colors, this.labelColors, this.enabled, this.leadingIcon, this.contentPadding, this.onValueChange, this.modifier, (n) obj, (Integer) obj2);
    }
}
