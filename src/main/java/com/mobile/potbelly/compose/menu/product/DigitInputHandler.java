/*
 * Validates and forwards input for two different uses, and the constructor fixes which one through
 * kind. With kind 0, invoke passes the captured strings, option groups, state and dialog state,
 * plus the invoked argument, to ProductCustomizationScreenKt.buildDressingLazyColumn. With kind 1,
 * invoke checks a text-field value against the length of inputFormat.c. It updates errorState and
 * valueState, then reports a Long or null to the captured callback. All fields except valueState
 * are typed Object and cast back inside invoke, so what each slot holds depends on which
 * constructor ran.
 */
package com.mobile.potbelly.compose.menu.product;

import com.mobile.potbelly.compose.dialogs.alert.DressingDialogState;

import cz.o_2;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

import app.ui4.f1_2;

import n0.t_2;

import app.payments.coroutines.a0_2;
import app.payments.coroutines.u_2;

import s1.w2_2;
import s1.z0_2;

public final class DigitInputHandler implements Function1 {
    /**
     * Selects the branch in invoke: 1 from the constructor taking a0_2, 0 from the one taking
     * String.
     */
    public final int kind;
    public final z0_2 valueState;
    /**
     * Holds the a0_2 input format in kind 1, whose c string sets the maximum and required input
     * length, and the value text in kind 0.
     */
    public final Object value;
    public final Object placeholder;
    public final Object option;
    public final Object locale;
    public final Object formatter;
    public final Object errorState;

    /**
     * Kind 1: the placeholder slot holds the result callback and the option slot holds the u_2
     * parser.
     */
    public DigitInputHandler(a0_2 value, z0_2 valueState, Function1 placeholder, u_2 option, Locale locale, f1_2 formatter, z0_2 errorState) {
        this.kind = 1;
        this.value = value;
        this.valueState = valueState;
        this.placeholder = placeholder;
        this.option = option;
        this.locale = locale;
        this.formatter = formatter;
        this.errorState = errorState;
    }

    /**
     * Kind 0: the locale slot is reused for the second option group and the formatter slot for
     * w2_2.
     */
    public DigitInputHandler(String value, String placeholder, ProductOptionGroupUIModel option, ProductOptionGroupUIModel locale, w2_2 formatter, z0_2 valueState, DressingDialogState errorState) {
        this.kind = 0;
        this.value = value;
        this.placeholder = placeholder;
        this.option = option;
        this.locale = locale;
        this.formatter = formatter;
        this.valueState = valueState;
        this.errorState = errorState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                String valueText = (String) this.value;
                String placeholderText = (String) this.placeholder;
                // The invoked argument is cast to t_2 and passed last, after all captured values.
                return ProductCustomizationScreenKt.buildDressingLazyColumn(valueText, placeholderText, (ProductOptionGroupUIModel) this.option, (ProductOptionGroupUIModel) this.locale, (w2_2) this.formatter, this.valueState, (DressingDialogState) this.errorState, (t_2) input);
            default:
                // Kind 1 expects an x3.a0_2; its a.b string is the text that gets checked.
                x3.a0_2 fieldValue = (x3.a0_2) input;
                String text = fieldValue.a.b;
                a0_2 inputFormat = (a0_2) this.value;
                // A text longer than the format is dropped with no state change. For example, with
                // a 4-character format, "12345" is ignored and only the unit value is returned.
                boolean withinLength = text.length() <= inputFormat.c.length();
                z0_2 valueState = this.valueState;
                Function1 onResult = (Function1) this.placeholder;
                // Only all-digit input up to the format's length is accepted
                if (withinLength) {
                    int i = 0;
                    while (true) {
                        // Reaching the end means every character passed Character.isDigit, which
                        // also accepts non-ASCII Unicode digits.
                        if (i >= text.length()) {
                            ((z0_2) this.errorState).setValue(fieldValue);
                            String trimmed = o_2.z1(text).toString();
                            // Empty or too-short input clears valueState and reports null. For
                            // example, with a 4-character format, "12" sets valueState to "" and
                            // calls onResult(null).
                            if (trimmed.length() == 0 || trimmed.length() < inputFormat.c.length()) {
                                valueState.setValue("");
                                onResult.invoke(null);
                            } else {
                                u_2 parser = (u_2) this.option;
                                Locale locale = (Locale) this.locale;
                                n1.t_2 parsed = parser.c(trimmed, inputFormat.c, locale);
                                valueState.setValue(((f1_2) this.formatter).a(parsed, locale));
                                // A Long is reported only when the formatter produced empty text
                                // and the parse result is non-null; in every other case onResult
                                // receives null.
                                Long selection = ((CharSequence) valueState.getValue()).length() == 0 && parsed != null ? Long.valueOf(parsed.d) : null;
                                onResult.invoke(selection);
                            }
                            break;
                        } else if (!Character.isDigit(text.charAt(i))) {
                            break;
                        } else {
                            i++;
                        }
                    }
                }
                // Every kind-1 outcome, accepted or rejected, returns the same unit value.
                return nv.a0_2.a;
        }
    }
}
