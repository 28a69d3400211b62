/*
 * Holds colors and a label string, and on each two-argument call passes them, with the cast call
 * arguments, to the trailing password icons function of either the secure file or the
 * secure-with-checkmark file.
 */
package com.mobile.potbelly.compose.ui.text;

import kotlin.jvm.functions.Function2;

import s1.n;
import s1.z0_2;

public final class TextFieldLabelComposable implements Function2 {
    public final z0_2 colors;
    public final String label;
    // Selects which text field variant this merged lambda forwards to
    public final int overrideSrcParameters;

    public TextFieldLabelComposable(z0_2 colors, String str, int i) {
        this.overrideSrcParameters = i;
        this.colors = colors;
        this.label = str;
    }

    private Object invokeCheckmark(Object obj, Object obj2) {
        return PotbellySecureWithCheckmarkOutlinedTextFieldKt.tailingPasswordIconsSlot(this.colors, this.label, (n) obj, (Integer) obj2);
    }

    private Object invokeSecure(Object obj, Object obj2) {
        return PotbellySecureOutlinedTextFieldKt.tailingPasswordIconsContent(this.colors, this.label, (n) obj, (Integer) obj2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects the secure function; every other value, including a negative one, selects
        // the checkmark function.
        return this.overrideSrcParameters != 0 ? invokeCheckmark(obj, obj2) : invokeSecure(obj, obj2);
    }
}
