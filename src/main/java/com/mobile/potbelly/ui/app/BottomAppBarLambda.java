/*
 * Bundles the arguments of four different content calls into one Function2, so a caller can hand
 * over a ready-made two-argument callback. Each constructor stores its values in the shared state,
 * items and callback slots and fixes kind. invoke later casts those slots back to the types that
 * same constructor stored, then forwards them with the call's first argument. Only kind 0 passes
 * on the call's second argument and returns the callee's result; the other kinds ignore that
 * argument and return a0_2.a after their call.
 */
package com.mobile.potbelly.ui.app;

import h2.q_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui4.s8_2;

import nv.a0_2;

import p0.q0_2;

import s1.z_2;

public final class BottomAppBarLambda implements Function2 {
    // What state, items and callback hold depends on kind, set by the chosen constructor.
    public final int kind;
    public final Object state;
    public final Object items;
    public final Object callback;
    /**
     * For kinds 0, 1 and 2 this is the change value handed on; kind 3 uses it as a plain
     * positional int instead.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Kind 1: state holds the q_2 value, items the h2.e_2 value and callback the a2.i_2 lambda.
     * This is the reverse of the kind 3 constructor, which puts its a2.i_2 lambda in state.
     */
    public BottomAppBarLambda(q_2 modifier2, h2.e_2 formState, a2.i_2 composableLambdaImpl, int i, int i2) {
        this.kind = 1;
        this.state = modifier2;
        this.items = formState;
        this.callback = composableLambdaImpl;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Kind 3 swaps the usual roles of the two ints: the int passed second lands in changedFlags,
     * and the last int lands in defaultFlags, which invoke treats as the change value.
     */
    public BottomAppBarLambda(Object item, int i, q0_2 config, a2.i_2 composableLambdaImpl, int i2) {
        this.kind = 3;
        this.items = item;
        this.changedFlags = i;
        this.callback = config;
        this.state = composableLambdaImpl;
        this.defaultFlags = i2;
    }

    public BottomAppBarLambda(List list, Function1 function1, q_2 modifier, int i, int i2) {
        this.kind = 0;
        this.items = list;
        this.callback = function1;
        this.state = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public BottomAppBarLambda(s8_2 materialState, q_2 modifier2, dw.o_2 function3, int i, int i2) {
        this.kind = 2;
        this.items = materialState;
        this.state = modifier2;
        this.callback = function3;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object p02, Object p12) {
        switch (this.kind) {
            case 0:
                List list = (List) this.items;
                Function1 function1 = (Function1) this.callback;
                q_2 modifier = (q_2) this.state;
                s1.n composer = (s1.n) p02;
                int intValue = ((Integer) p12).intValue();
                // This is the only branch that returns the callee's own result and forwards the
                // call's unboxed Integer argument.
                return PotbellyBottomAppBarKt.updateBottomAppBar(list, function1, modifier, this.changedFlags, this.defaultFlags, composer, intValue);
            case 1:
                q_2 modifier2 = (q_2) this.state;
                h2.e_2 formState = (h2.e_2) this.items;
                a2.i_2 composableLambdaImpl = (a2.i_2) this.callback;
                s1.n composer2 = (s1.n) p02;
                // changedFlags has its lowest bit forced on before z_2.K receives it; for example,
                // a stored 6 becomes 7, while a stored 7 stays 7.
                l0.d_2.a(modifier2, formState, composableLambdaImpl, composer2, z_2.K(this.changedFlags | 1), this.defaultFlags);
                return a0_2.a;
            case 2:
                s8_2 materialState = (s8_2) this.items;
                q_2 modifier3 = (q_2) this.state;
                dw.o_2 function3 = (dw.o_2) this.callback;
                s1.n composer3 = (s1.n) p02;
                k5.e_2.i(materialState, modifier3, function3, composer3, z_2.K(this.changedFlags | 1), this.defaultFlags);
                return a0_2.a;
            default:
                q0_2 config = (q0_2) this.callback;
                a2.i_2 composableLambdaImpl2 = (a2.i_2) this.state;
                s1.n composer4 = (s1.n) p02;
                // For kind 3 the bit-set value comes from defaultFlags, while changedFlags goes
                // through unchanged as the second positional argument, matching how the kind 3
                // constructor filled them.
                int changed = z_2.K(this.defaultFlags | 1);
                p0.o_2.f(this.items, this.changedFlags, config, composableLambdaImpl2, composer4, changed);
                return a0_2.a;
        }
    }
}
