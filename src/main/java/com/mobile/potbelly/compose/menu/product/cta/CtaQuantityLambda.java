/*
 * Forwards a captured payload, amount, enabled flag, dw.a_2 action and q_2 modifier to a
 * composable when invoked with a composer and changed flags. Kind 0 renders the quantity picker
 * with its submit button, from a QuantityPickerState. Kind 1 renders the checkout bottom
 * call-to-action, from a Payment. The constructors differ in payload type and in whether amount or
 * enabled comes first, and that order is kept in each call.
 */
package com.mobile.potbelly.compose.menu.product.cta;

import com.mobile.potbelly.compose.checkout.CheckoutScreenKt;
import com.mobile.potbelly.compose.checkout.Payment;
import com.mobile.potbelly.compose.utils.quantity.QuantityPickerState;

import h2.q_2;

import kotlin.jvm.functions.Function2;

import s1.n;

public final class CtaQuantityLambda implements Function2 {
    public final boolean enabled;
    public final int kind;
    /**
     * Its type must match kind, because invoke casts it to QuantityPickerState for kind 0 and to
     * Payment otherwise.
     */
    public final Object payload;
    public final double amount;
    public final dw.a_2 modifier;
    public final q_2 style;
    public final int changedBits;
    public final int changedBits2;

    public CtaQuantityLambda(QuantityPickerState payload, double amount, boolean enabled, dw.a_2 modifier, q_2 style, int changedBits, int changedBits2) {
        this.kind = 0;
        this.payload = payload;
        this.amount = amount;
        this.enabled = enabled;
        this.modifier = modifier;
        this.style = style;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    public CtaQuantityLambda(Payment payload, boolean enabled, double amount, dw.a_2 modifier, q_2 style, int changedBits, int changedBits2) {
        this.kind = 1;
        this.payload = payload;
        this.enabled = enabled;
        this.amount = amount;
        this.modifier = modifier;
        this.style = style;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Only the two constructors set kind, so only 0 and 1 occur; any non-zero value goes to
        // the checkout branch.
        switch (this.kind) {
            case 0:
                // Amount is passed before enabled here, and the caller's changed value is unboxed,
                // so it must be a non-null Integer.
                return QuantityPickerAndSubmitButtonKt.renderQuantityPickerAndSubmitButton((QuantityPickerState) this.payload, this.amount, this.enabled, this.modifier, this.style, this.changedBits, this.changedBits2, (n) composer, ((Integer) changed).intValue());
            default:
                // Enabled precedes amount in this call, the reverse of kind 0, matching the
                // checkout function's parameters.
                return CheckoutScreenKt.bottomCtaContent((Payment) this.payload, this.enabled, this.amount, this.modifier, this.style, this.changedBits, this.changedBits2, (n) composer, ((Integer) changed).intValue());
        }
    }
}
