/*
 * Turns a text change into a call on one of three value-change functions chosen by tag. Each call
 * casts its argument to String and passes it last, after colors, configuration, text data,
 * coroutine scope and interaction source, which go out in that order to every target. Because the
 * scope is passed on, work the callee starts in it is governed by that scope rather than by this
 * class.
 */
package com.mobile.potbelly.compose.ui.text;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import r0.a_2;

import s1.z0_2;

public final class TextFieldValueChangeHandler implements Function1 {
    public final z0_2 colors;
    public final TextFieldUIConfiguration configuration;
    public final TextFieldTextUIData textData;
    public final CoroutineScope scope;
    public final a_2 interactionSource;
    // Selects which text field variant this merged lambda forwards to
    public final int tag;

    /**
     * The selector is the last parameter; the other five are given in their forwarding order.
     */
    public TextFieldValueChangeHandler(z0_2 colors, TextFieldUIConfiguration textFieldUIConfiguration, TextFieldTextUIData textFieldTextUIData, CoroutineScope coroutineScope, a_2 interactionSource, int i) {
        this.tag = i;
        this.colors = colors;
        this.configuration = textFieldUIConfiguration;
        this.textData = textFieldTextUIData;
        this.scope = coroutineScope;
        this.interactionSource = interactionSource;
    }

    private Object invokeCheckmark(Object obj) {
        // Reached for any tag other than 0 or 1.
        return PotbellySecureWithCheckmarkOutlinedTextFieldKt.onValueChangeHandler(this.colors, this.configuration, this.textData, this.scope, this.interactionSource, (String) obj);
    }

    private Object invokeSecure(Object obj) {
        return PotbellySecureOutlinedTextFieldKt.onValueChangeHandler(this.colors, this.configuration, this.textData, this.scope, this.interactionSource, (String) obj);
    }

    private Object invokeOutlined(Object obj) {
        return PotbellyOutlinedTextFieldKt.onTextValueChanged(this.colors, this.configuration, this.textData, this.scope, this.interactionSource, (String) obj);
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 calls PotbellyOutlinedTextFieldKt.onTextValueChanged and 1 calls the secure file's
        // onValueChangeHandler; a non-String argument throws ClassCastException in the chosen
        // method.
        switch (this.tag) {
            case 0:
                return invokeOutlined(obj);
            case 1:
                return invokeSecure(obj);
            default:
                return invokeCheckmark(obj);
        }
    }
}
