/*
 * Stores the arguments of one of two composables and replays them on invoke with an s1.n and an
 * Integer. The constructor starting with DialogWithTextFieldState sets kind 0; invoke then
 * forwards to GenericAlertDialogWithTextFieldKt.recomposeDialogWithTextField and returns its
 * result. The constructor starting with dw.a_2 sets kind 1; invoke then calls k5.e_2.f and returns
 * nv.a0_2.a. The state and value fields are Object so both layouts can share them, and each branch
 * casts them back to what its constructor stored.
 */
package com.mobile.potbelly.compose.dialogs.alert;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldDialogComposable implements Function2 {

    // Selects which composable is restarted; each constructor fixes its own kind.
    public final int kind;
    public final dw.a_2 modifier;
    public final boolean isEnabled;
    public final int intA;
    public final int intB;
    /**
     * For kind 0, state holds the DialogWithTextFieldState and valueA to valueF hold Strings. For
     * kind 1, state holds an h2.q_2 and valueA to valueF hold the six differently typed values of
     * the second constructor.
     */
    public final Object state;
    public final Object valueA;
    public final Object valueB;
    public final Object valueC;
    public final Object valueD;
    public final Object valueE;
    public final Object valueF;
    public final nv.e_2 onValueChange;

    public TextFieldDialogComposable(DialogWithTextFieldState dialogWithTextFieldState, String str, String str2, String str3, String str4, String str5, dw.a_2 modifier, Function1 onValueChange, String str6, boolean isEnabled, int intA, int intB) {
        this.kind = 0;
        this.state = dialogWithTextFieldState;
        this.valueA = str;
        this.valueB = str2;
        this.valueC = str3;
        this.valueD = str4;
        this.valueE = str5;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.valueF = str6;
        this.isEnabled = isEnabled;
        this.intA = intA;
        this.intB = intB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                s1.n composer = (s1.n) obj;
                int changed = ((Integer) obj2).intValue();
                // Kind 0 passes intA and intB as given, followed by the invoke arguments, so its
                // target receives three ints in all.
                return GenericAlertDialogWithTextFieldKt.recomposeDialogWithTextField((DialogWithTextFieldState) this.state, (String) this.valueA, (String) this.valueB, (String) this.valueC, (String) this.valueD, (String) this.valueE, this.modifier, (Function1) this.onValueChange, (String) this.valueF, this.isEnabled, this.intA, this.intB, composer, changed);
            default:
                s1.n composer2 = (s1.n) obj;
                ((Integer) obj2).intValue();
                // Kind 1 ignores the value of the Integer and instead sends intA ORed with 1
                // through s1.z_2.K. An intA of 0 becomes 1, while an odd intA such as 5 stays 5.
                k5.e_2.f(this.modifier, (h2.q_2) this.state, this.isEnabled, (o2.v0_2) this.valueA, (m1.v_2) this.valueB, (m1.x_2) this.valueC, (f0.x_2) this.valueD, (l0.m1_2) this.valueE, (j0.l_2) this.valueF, (dw.o_2) this.onValueChange, composer2, s1.z_2.K(this.intA | 1), this.intB);
                return nv.a0_2.a;
        }
    }

    /**
     * onValueChange, declared nv.e_2, holds the dw.o_2 callback here and a Function1 in the other
     * constructor. Each branch casts it to the type its own constructor stored.
     */
    public TextFieldDialogComposable(dw.a_2 modifier, h2.q_2 layoutModifier, boolean isEnabled, o2.v0_2 shape, m1.v_2 first, m1.x_2 second, f0.x_2 third, l0.m1_2 fourth, j0.l_2 fifth, dw.o_2 callback, int intA, int intB) {
        this.kind = 1;
        this.modifier = modifier;
        this.state = layoutModifier;
        this.isEnabled = isEnabled;
        this.valueA = shape;
        this.valueB = first;
        this.valueC = second;
        this.valueD = third;
        this.valueE = fourth;
        this.valueF = fifth;
        this.onValueChange = callback;
        this.intA = intA;
        this.intB = intB;
    }
}
