/*
 * Holds only text data and, on each two-argument call, passes it with the call arguments, cast to
 * n and Integer, to one of three text field functions chosen by type, returning that function's
 * result.
 */
package com.mobile.potbelly.compose.ui.text;

import kotlin.jvm.functions.Function2;

import s1.n;

public final class TextFieldDecorationComposable implements Function2 {
    // Selects which text field variant this merged lambda forwards to
    public final int type;
    public final TextFieldTextUIData textData;

    public TextFieldDecorationComposable(TextFieldTextUIData textFieldTextUIData, int i) {
        this.type = i;
        this.textData = textFieldTextUIData;
    }

    /**
     * Reached for any type other than 0 or 1.
     */
    private Object invokeCheckmark(Object obj, Object obj2) {
        return PotbellySecureWithCheckmarkOutlinedTextFieldKt.textFieldContent(this.textData, (n) obj, (Integer) obj2);
    }

    private Object invokeOutlined(Object obj, Object obj2) {
        return PotbellyOutlinedTextFieldKt.labelContent(this.textData, (n) obj, (Integer) obj2);
    }

    private Object invokeSecure(Object obj, Object obj2) {
        return PotbellySecureOutlinedTextFieldKt.textLabelSlot(this.textData, (n) obj, (Integer) obj2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0 calls PotbellyOutlinedTextFieldKt.labelContent, 1 calls
        // PotbellySecureOutlinedTextFieldKt.textLabelSlot, and any other value calls the checkmark
        // file's textFieldContent.
        switch (this.type) {
            case 0:
                return invokeOutlined(obj, obj2);
            case 1:
                return invokeSecure(obj, obj2);
            default:
                return invokeCheckmark(obj, obj2);
        }
    }
}
