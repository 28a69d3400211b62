/*
 * Stores the arguments of one of two composables and replays them when invoked with an s1.n and an
 * Integer. The constructor taking DialogState sets kind 0; invoke then passes the stored values
 * plus both invoke arguments to DialogsKt.recomposeActionDialog and returns its result. The
 * constructor taking x6.f0_2 sets kind 1; invoke then calls tw.k0_2.N with the stored values and
 * returns nv.a0_2.a. Shared fields are typed Object where the two constructors store different
 * types, so each branch casts back to what its constructor stored.
 */
package com.mobile.potbelly.compose.dialogs.alert;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogActionComposable implements Function2 {

    // Selects which composable is restarted; each constructor fixes its own kind.
    public final int kind;
    /**
     * Holds a DialogState for kind 0 or an x6.f0_2 for kind 1. labelOne to slotThree are reused
     * the same way. For kind 0 they hold Strings, an s3.t0_2 and dw.a_2 actions. For kind 1 they
     * hold an h2.e_2 and Function1 callbacks.
     */
    public final Object state;
    public final Object slot;
    public final String text;
    public final Object labelOne;
    public final Object labelTwo;
    public final Object labelThree;
    public final Object labelFour;
    public final Object slotOne;
    public final nv.e_2 slotTwo;
    public final nv.e_2 slotThree;
    public final int intA;
    public final int intB;

    public DialogActionComposable(x6.f0_2 navigationState, String text, h2.q_2 modifier, h2.e_2 formState, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function1 fifthCallback, Function1 sixthCallback, int intA, int intB) {
        this.kind = 1;
        this.state = navigationState;
        this.text = text;
        this.slot = modifier;
        this.labelOne = formState;
        this.labelTwo = firstCallback;
        this.labelThree = secondCallback;
        this.labelFour = thirdCallback;
        this.slotOne = fourthCallback;
        this.slotTwo = fifthCallback;
        this.slotThree = sixthCallback;
        this.intA = intA;
        this.intB = intB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                s1.n composer = (s1.n) obj;
                int changed = ((Integer) obj2).intValue();
                return DialogsKt.recomposeActionDialog((DialogState) this.state, (z9.a_2) this.slot, this.text, (String) this.labelOne, (String) this.labelTwo, (String) this.labelThree, (String) this.labelFour, (s3.t0_2) this.slotOne, (dw.a_2) this.slotTwo, (dw.a_2) this.slotThree, this.intA, this.intB, composer, changed);
            default:
                s1.n composer2 = (s1.n) obj;
                ((Integer) obj2).intValue();
                // For kind 1 the Integer argument is unboxed but its value is not used. Instead,
                // intA is ORed with 1 and passed through s1.z_2.K, and intB goes in as given. For
                // example, an intA of 6 becomes 7 before that call.
                tw.k0_2.N((x6.f0_2) this.state, this.text, (h2.q_2) this.slot, (h2.e_2) this.labelOne, (Function1) this.labelTwo, (Function1) this.labelThree, (Function1) this.labelFour, (Function1) this.slotOne, (Function1) this.slotTwo, (Function1) this.slotThree, composer2, s1.z_2.K(this.intA | 1), this.intB);
                // The result of tw.k0_2.N is discarded, so this branch always yields nv.a0_2.a.
                return nv.a0_2.a;
        }
    }

    /**
     * Both constructors take twelve arguments ending in two ints, so the type of the first
     * parameter alone selects the overload and therefore the kind.
     */
    public DialogActionComposable(DialogState dialogState, z9.a_2 options, String text, String str2, String str3, String str4, String str5, s3.t0_2 textStyle, dw.a_2 firstAction, dw.a_2 secondAction, int intA, int intB) {
        this.kind = 0;
        this.state = dialogState;
        this.slot = options;
        this.text = text;
        this.labelOne = str2;
        this.labelTwo = str3;
        this.labelThree = str4;
        this.labelFour = str5;
        this.slotOne = textStyle;
        this.slotTwo = firstAction;
        this.slotThree = secondAction;
        this.intA = intA;
        this.intB = intB;
    }
}
