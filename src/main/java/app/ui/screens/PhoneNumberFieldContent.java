/*
 * Draws a phone number text field by calling qb.g_2.j once per pass with the current number,
 * callbacks bound to the PhoneNumberController, a layered modifier, and keyboard settings. Each
 * callback is built inside its own impl.Z group and kept in the composer slot. It is rebuilt only
 * when a value it captures is reported as changed by impl.i or impl.g, or when the slot still
 * holds s1.m.a. The modifier is wrapped in order with 1.0f and fieldColors, then layoutConfig,
 * autofill content types, the focus-event handler, the focus-change handler, and finally the
 * string PhoneNumberTextField.
 */
package app.ui.screens;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PhoneNumberFieldContent implements Function2 {
    /**
     * Target of both value-change references and captured by the focus-change and placeholder
     * lambdas.
     */
    public final PhoneNumberController viewModel;
    public final h2.q_2 modifier;
    public final r0.a_2 fieldColors;
    public final m2.b0_2 layoutConfig;
    public final CoroutineScope scope;
    /**
     * Captured with viewModel by the focus-change handler, which is rebuilt when impl.g reports a
     * change for it.
     */
    public final s1.z0_2 phoneState$delegate;
    public final int flags;
    public final m2.m countrySelector;
    public final du.g_2 countryList;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final g1.m1_2 textStyleState;
    /**
     * Read at the start of each pass to supply the field's current text.
     */
    public final s1.w2_2 phoneNumber$delegate;
    /**
     * Read as a FieldError; any non-null value turns on the field's error flag.
     */
    public final s1.z0_2 selectedCountry$delegate;
    public final s1.w2_2 textLayout$delegate;
    public final s1.w2_2 placeholderContent$delegate;
    public final s1.w2_2 supportingText$delegate;

    public PhoneNumberFieldContent(PhoneNumberController viewModel, h2.q_2 modifier, r0.a_2 fieldColors, m2.b0_2 layoutConfig, CoroutineScope coroutineScope, s1.z0_2 phoneState, int flags, m2.m countrySelector, du.g_2 countryList, boolean enabled, Function2 leadingIcon, Function2 trailingIcon, g1.m1_2 textStyleState, s1.z0_2 phoneNumber, s1.z0_2 selectedCountry, s1.z0_2 textLayout, s1.z0_2 placeholderContent, s1.z0_2 supportingText) {
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.fieldColors = fieldColors;
        this.layoutConfig = layoutConfig;
        this.scope = coroutineScope;
        this.phoneState$delegate = phoneState;
        this.flags = flags;
        this.countrySelector = countrySelector;
        this.countryList = countryList;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.textStyleState = textStyleState;
        this.phoneNumber$delegate = phoneNumber;
        this.selectedCountry$delegate = selectedCountry;
        this.textLayout$delegate = textLayout;
        this.placeholderContent$delegate = placeholderContent;
        this.supportingText$delegate = supportingText;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s1.n composer = (s1.n) composerArg;
        // Skips the whole field only when the low two bits of changedArg equal 2 and B() returns
        // true.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            s1.r_2 composerImpl = (s1.r_2) composer;
            if (composerImpl.B()) {
                composerImpl.S();
                return nv.a0_2.a;
            }
        }
        String phoneNumber = (String) this.phoneNumber$delegate.getValue();
        s1.r_2 impl = (s1.r_2) composer;
        impl.Z(135314976);
        PhoneNumberController viewModel = this.viewModel;
        // When impl.i(viewModel) is true or the slot holds s1.m.a, a new reference is built and
        // stored with k0; otherwise the instance read from M() is reused, so the callback stays
        // the same object across passes.
        boolean changed = impl.i(viewModel);
        Object cached = impl.M();
        s1.v0_2 empty = s1.m.a;
        if (changed || cached == empty) {
            // Both references target onValueChange(String) on the controller and differ only in
            // their last argument, 23 here and 24 for the autofill one; each is kept in its own
            // slot.
            cached = new a1.f_2(1, viewModel, PhoneNumberController.class, "onValueChange", "onValueChange(Ljava/lang/String;)V", 0, 23);
            impl.k0(cached);
        }
        kw.g_2 onValueChange = (kw.g_2) cached;
        impl.q(false);
        h2.q_2 requesterModifier = m2.d_2.b(r0.e_2.a(androidx.compose.foundation.layout.b_2.c(this.modifier, 1.0f), this.fieldColors), this.layoutConfig);
        // Declares a single content type, PhoneNumberNational, for the autofill step below.
        List contentTypes = jw.k_2.R(i2.p_2.PhoneNumberNational);
        impl.Z(135325504);
        boolean changed2 = impl.i(viewModel);
        Object cached2 = impl.M();
        if (changed2 || cached2 == empty) {
            a1.f_2 reference = new a1.f_2(1, viewModel, PhoneNumberController.class, "onValueChange", "onValueChange(Ljava/lang/String;)V", 0, 24);
            impl.k0(reference);
            cached2 = reference;
        }
        kw.g_2 onAutofill = (kw.g_2) cached2;
        impl.q(false);
        h2.q_2 autofillModifier = com.google.common.util.concurrent.v_2.i(requesterModifier, contentTypes, (Function1) onAutofill, impl, 48);
        impl.Z(135328049);
        CoroutineScope coroutineScope = this.scope;
        // The non-short-circuit | makes impl.i run for both coroutineScope and fieldColors on
        // every pass, even when the first already reports a change.
        boolean changed3 = impl.i(coroutineScope) | impl.i(this.fieldColors);
        Object cached3 = impl.M();
        if (changed3 || cached3 == empty) {
            cached3 = new com.stripe.android.financialconnections.lite.a_2(21, coroutineScope, this.fieldColors);
            impl.k0(cached3);
        }
        Function1 onFocusEvent = (Function1) cached3;
        impl.q(false);
        h2.q_2 focusModifier = m2.d_2.d(autofillModifier, onFocusEvent);
        impl.Z(135334575);
        s1.z0_2 phoneState = this.phoneState$delegate;
        // phoneState is checked through impl.g and viewModel through impl.i; either returning true
        // rebuilds the handler that captures both.
        boolean changed4 = impl.g(phoneState) | impl.i(viewModel);
        Object cached4 = impl.M();
        if (changed4 || cached4 == empty) {
            cached4 = new com.stripe.android.financialconnections.lite.a_2(22, viewModel, phoneState);
            impl.k0(cached4);
        }
        Function1 onFocusChanged = (Function1) cached4;
        impl.q(false);
        h2.q_2 fieldModifier = androidx.compose.ui.platform.a_2.a(m2.d_2.c(focusModifier, onFocusChanged), "PhoneNumberTextField");
        boolean isError = (FieldError) this.selectedCountry$delegate.getValue() != null;
        x3.i0_2 textLayout = (x3.i0_2) this.textLayout$delegate.getValue();
        // Keyboard options receive 0, 4, the stored flags and 115.
        u0.u0_2 keyboardOptions = new u0.u0_2(0, 4, this.flags, 115);
        impl.Z(135376332);
        m2.m countrySelector = this.countrySelector;
        // Both keyboard actions capture countrySelector and differ only in the at.n1_2 variant, 18
        // or 19; each is rebuilt only when countrySelector changes or its slot is empty.
        boolean changed5 = impl.i(countrySelector);
        Object cached5 = impl.M();
        if (changed5 || cached5 == empty) {
            cached5 = new at.n1_2(countrySelector, 18);
            impl.k0(cached5);
        }
        Function1 primaryAction = (Function1) cached5;
        impl.q(false);
        impl.Z(135372640);
        boolean changed6 = impl.i(countrySelector);
        Object cached6 = impl.M();
        if (changed6 || cached6 == empty) {
            cached6 = new at.n1_2(countrySelector, 19);
            impl.k0(cached6);
        }
        Function1 secondaryAction = (Function1) cached6;
        impl.q(false);
        // primaryAction and secondaryAction fill the first and third slots of the keyboard
        // actions, with null in the others and 58 last.
        u0.t0_2 keyboardActions = new u0.t0_2(primaryAction, null, secondaryAction, null, null, 58);
        // Colours are taken from countryList.a() on every pass rather than held in a slot.
        l0.o1_2 colors = this.countryList.a();
        // The placeholder lambda reads viewModel and placeholderContent, and the supporting-text
        // lambda reads supportingText; each is wrapped by a2.q_2.c with a fixed number.
        a2.i_2 placeholder = a2.q_2.c(1503889606, new at.h3_2(7, viewModel, this.placeholderContent$delegate), impl);
        a2.i_2 supportingText = a2.q_2.c(-140059163, new FlagHolder(this.supportingText$delegate, 1), impl);
        // Also passes enabled, both icons, the error flag, textLayout, keyboard settings,
        // textStyleState and colours, with true and fixed integer arguments filling the remaining
        // positions.
        qb.g_2.j(phoneNumber, (Function1) onValueChange, fieldModifier, this.enabled, null, placeholder, supportingText, this.leadingIcon, this.trailingIcon, isError, textLayout, keyboardOptions, keyboardActions, true, 0, 0, null, null, this.textStyleState, colors, impl, 14155776, 196656, 0, 983088);
        return nv.a0_2.a;
    }
}
