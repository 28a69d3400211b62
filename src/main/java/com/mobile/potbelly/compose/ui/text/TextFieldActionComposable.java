/*
 * One class stands in for six different two-argument calls, chosen by tag. Two branches return the
 * callee's result: PotbellySecureOutlinedTextFieldKt.boxContainerContent and StringValuesKt.a. The
 * other four call m0_2.a, g4_2.b, g4_2.g or mh.n.b and return a0_2.a. state and action are stored
 * as Object and cast in each branch, so the constructor used must supply objects that match the
 * casts of the branch its tag selects.
 */
package com.mobile.potbelly.compose.ui.text;

import io.ktor.util.StringValuesBuilder;
import io.ktor.util.StringValuesKt;

import java.util.List;

import dw.a_2;

import app.ui.screens.g4_2;
import app.ui.screens.l3_2;
import app.ui.screens.o3_2;

import app.navigation2.m0_2;
import app.navigation2.n0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nv.a0_2;
import nv.e_2;

import s1.n;
import s1.w2_2;
import s1.z_2;

public final class TextFieldActionComposable implements Function2 {
    public final Object state;
    public final boolean enabled;
    public final Object action;
    // Selects which merged lambda body runs
    public final int tag;

    /**
     * The tag comes from i2 and can select any branch. The callback is declared e_2, but branches
     * 1 and 2 cast action to Function1 and branches 4 and above cast it to a_2, so it must also
     * implement that type or the cast fails when invoke runs.
     */
    public TextFieldActionComposable(Object obj, boolean z, e_2 callback, int i, int i2) {
        this.tag = i2;
        this.state = obj;
        this.enabled = z;
        this.action = callback;
    }

    /**
     * Always uses tag 0, so the text data, flag and w2_2 value reach
     * PotbellySecureOutlinedTextFieldKt.boxContainerContent.
     */
    public TextFieldActionComposable(TextFieldTextUIData textFieldTextUIData, boolean z, w2_2 observableState) {
        this.tag = 0;
        this.state = textFieldTextUIData;
        this.enabled = z;
        this.action = observableState;
    }

    /**
     * Always uses tag 3; the builder goes into state and the function into action, which matches
     * the casts in invokeStringValues.
     */
    public TextFieldActionComposable(boolean z, StringValuesBuilder stringValuesBuilder, Function2 function2) {
        this.tag = 3;
        this.enabled = z;
        this.state = stringValuesBuilder;
        this.action = function2;
    }

    private Object invokePaymentRequestLoading(Object obj, Object obj2) {
        // The second call argument is not read here or in the other three branches that return
        // a0_2.a; each passes z_2.K of a fixed int in its place.
        m0_2.a((n0_2) this.state, this.enabled, (a_2) this.action, (n) obj, z_2.K(7));
        return a0_2.a;
    }

    private Object invokeSecureOutlined(Object obj, Object obj2) {
        return PotbellySecureOutlinedTextFieldKt.boxContainerContent((TextFieldTextUIData) this.state, this.enabled, (w2_2) this.action, (n) obj, (Integer) obj2);
    }

    private Object invokeStringValues(Object obj, Object obj2) {
        StringValuesBuilder stringValuesBuilder = (StringValuesBuilder) this.state;
        boolean z = this.enabled;
        Function2 function2 = (Function2) this.action;
        // Only this branch treats the call arguments as a String and a List instead of n and
        // Integer, and it passes the flag before the builder.
        String str = (String) obj;
        List list = (List) obj2;
        return StringValuesKt.a(z, stringValuesBuilder, function2, str, list);
    }

    private Object invokeEnableDisable(Object obj, Object obj2) {
        // This branch needs state to be a String; the first constructor is the only one that can
        // supply one, with a tag of 5 or more.
        mh.n.b((String) this.state, this.enabled, (a_2) this.action, (n) obj, z_2.K(1));
        return a0_2.a;
    }

    private Object invokeBottomSheetMenu(Object obj, Object obj2) {
        g4_2.g((l3_2) this.state, this.enabled, (Function1) this.action, (n) obj, z_2.K(1));
        return a0_2.a;
    }

    private Object invokeProfileHeader(Object obj, Object obj2) {
        g4_2.b((o3_2) this.state, this.enabled, (Function1) this.action, (n) obj, z_2.K(1));
        return a0_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Tags 0 to 4 each map to one branch; any other value, including a negative one, runs
        // invokeEnableDisable.
        switch (this.tag) {
            case 0:
                return invokeSecureOutlined(obj, obj2);
            case 1:
                return invokeProfileHeader(obj, obj2);
            case 2:
                return invokeBottomSheetMenu(obj, obj2);
            case 3:
                return invokeStringValues(obj, obj2);
            case 4:
                return invokePaymentRequestLoading(obj, obj2);
            default:
                return invokeEnableDisable(obj, obj2);
        }
    }
}
