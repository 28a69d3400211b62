/*
 * Holds colors, a label and an int, and on each two-argument call sends them with the cast call
 * arguments to the trailing password icons function of the secure file or of the checkmark file,
 * chosen by type.
 */
package com.mobile.potbelly.compose.ui.text;

import kotlin.jvm.functions.Function2;

import s1.n;
import s1.z0_2;

public final class TextFieldSecureComposable implements Function2 {
    public final z0_2 colors;
    public final String label;
    public final int flags;
    // Selects which text field variant this merged lambda forwards to
    public final int type;

    /**
     * i is stored as flags and passed to both targets as their third argument; i2 is the selector.
     */
    public TextFieldSecureComposable(z0_2 colors, String str, int i, int i2) {
        this.type = i2;
        this.colors = colors;
        this.label = str;
        this.flags = i;
    }

    private Object invokeCheckmark(Object obj, Object obj2) {
        return PotbellySecureWithCheckmarkOutlinedTextFieldKt.tailingPasswordIconsContent(this.colors, this.label, this.flags, (n) obj, (Integer) obj2);
    }

    private Object invokeSecure(Object obj, Object obj2) {
        return PotbellySecureOutlinedTextFieldKt.tailingPasswordIconsWrapper(this.colors, this.label, this.flags, (n) obj, (Integer) obj2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0 runs PotbellySecureOutlinedTextFieldKt.tailingPasswordIconsWrapper; any other value
        // runs the checkmark file's tailingPasswordIconsContent.
        switch (this.type) {
            case 0:
                return invokeSecure(obj, obj2);
            default:
                return invokeCheckmark(obj, obj2);
        }
    }
}
