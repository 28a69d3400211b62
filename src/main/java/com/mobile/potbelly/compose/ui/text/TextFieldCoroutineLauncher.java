/*
 * Forwards a one-argument callback to one of three handler functions, chosen by type. Each casts
 * the argument to f0_2 and passes it last, after the captured scope, interaction source, colors
 * and text data, which go out in that same order to every target. The fields are final, so one
 * instance always sends the same four references.
 */
package com.mobile.potbelly.compose.ui.text;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import m2.f0_2;

import r0.a_2;

import s1.z0_2;

public final class TextFieldCoroutineLauncher implements Function1 {
    public final CoroutineScope scope;
    public final a_2 interactionSource;
    public final z0_2 colors;
    public final TextFieldTextUIData textData;
    // Selects which text field variant this merged lambda forwards to
    public final int type;

    /**
     * The selector is the last parameter; the other four are given in the order they are later
     * forwarded.
     */
    public TextFieldCoroutineLauncher(CoroutineScope scope, a_2 interactionSource, z0_2 colors, TextFieldTextUIData textData, int i) {
        this.type = i;
        this.scope = scope;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.textData = textData;
    }

    /**
     * Used for any type other than 0 or 1, including a negative one.
     */
    private Object invokeCheckmark(Object obj) {
        return PotbellySecureWithCheckmarkOutlinedTextFieldKt.onFocusChangedHandler(this.scope, this.interactionSource, this.colors, this.textData, (f0_2) obj);
    }

    private Object invokeSecure(Object obj) {
        // The secure and checkmark targets share the name onFocusChangedHandler, so the qualifying
        // class is the only thing that tells them apart.
        return PotbellySecureOutlinedTextFieldKt.onFocusChangedHandler(this.scope, this.interactionSource, this.colors, this.textData, (f0_2) obj);
    }

    private Object invokeOutlined(Object obj) {
        return PotbellyOutlinedTextFieldKt.onFocusStateChanged(this.scope, this.interactionSource, this.colors, this.textData, (f0_2) obj);
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 goes to the outlined handler onFocusStateChanged and 1 to the secure one; a wrong
        // argument type fails with ClassCastException inside the chosen method.
        switch (this.type) {
            case 0:
                return invokeOutlined(obj);
            case 1:
                return invokeSecure(obj);
            default:
                return invokeCheckmark(obj);
        }
    }
}
