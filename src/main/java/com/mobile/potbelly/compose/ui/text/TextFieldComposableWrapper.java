/*
 * Carries a content function, two strings and an int, and on each two-argument call forwards them
 * with the cast call arguments to one of two functions chosen by seen:
 * PotbellyOutlinedTextFieldKt.tailingIconButtonContent or
 * HamburgerProfileScreenKt.recomposeProfileMenuItem. Both take the same parameter list, so only
 * the selector decides which runs.
 */
package com.mobile.potbelly.compose.ui.text;

import com.mobile.potbelly.compose.profile.HamburgerProfileScreenKt;

import dw.a_2;

import kotlin.jvm.functions.Function2;

import s1.n;

public final class TextFieldComposableWrapper implements Function2 {
    public final a_2 content;
    public final String label;
    public final String placeholder;
    public final int placeholderColor;
    // Selects which composable this merged lambda forwards to
    public final int seen;

    /**
     * i is stored as placeholderColor and i2 as the selector; str and str2 become label and
     * placeholder in that order.
     */
    public TextFieldComposableWrapper(a_2 content, String str, String str2, int i, int i2) {
        this.seen = i2;
        this.content = content;
        this.label = str;
        this.placeholder = str2;
        this.placeholderColor = i;
    }

    private Object invokeProfile(Object obj, Object obj2) {
        return HamburgerProfileScreenKt.recomposeProfileMenuItem(this.content, this.label, this.placeholder, this.placeholderColor, (n) obj, (Integer) obj2);
    }

    private Object invokeTrailingIcon(Object obj, Object obj2) {
        return PotbellyOutlinedTextFieldKt.tailingIconButtonContent(this.content, this.label, this.placeholder, this.placeholderColor, (n) obj, (Integer) obj2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 picks the trailing-icon function; every other value goes to the profile function.
        switch (this.seen) {
            case 0:
                return invokeTrailingIcon(obj, obj2);
            default:
                return invokeProfile(obj, obj2);
        }
    }
}
