/*
 * Two-argument callback that forwards captured values to one of three functions, and the
 * constructor used fixes the mode. Mode 0 passes two dw.a_2 values, both flags and key to
 * AuthenticatedHomeScreenKt.actionButtonsRecomposed. Mode 1 passes them to
 * PotbellyOutlinedTextFieldKt.outlinedTextFieldRecomposed. Mode 2 calls u0_2.a directly and
 * returns a0_2.a. first and second are stored as Object, so each mode's casts rely on the matching
 * constructor.
 */
package com.mobile.potbelly.compose.home;

import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextFieldKt;

import app.ui.screens.p0_2;
import app.ui.screens.u0_2;

import h2.q_2;

import j0.l_2;

import kotlin.jvm.functions.Function2;

import app.ui4.da_2;

import nv.a0_2;

import s1.z_2;

public final class HomeScreenComposeLambda implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final boolean readOnly;
    public final int key;

    public HomeScreenComposeLambda(dw.a_2 first, dw.a_2 second, boolean enabled, boolean readOnly, int key) {
        mode = 0;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.key = key;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0: {
                return AuthenticatedHomeScreenKt.actionButtonsRecomposed((dw.a_2) this.first, (dw.a_2) this.second, this.enabled, this.readOnly, this.key, (s1.n) p0, (Integer) p1);
            }
            case 1: {
                return PotbellyOutlinedTextFieldKt.outlinedTextFieldRecomposed(this.enabled, this.readOnly, (l_2) this.first, (da_2) this.second, this.key, (s1.n) p0, (Integer) p1);
            }
            default: {
                p0_2 first = (p0_2) this.first;
                q_2 second = (q_2) this.second;
                s1.n composer = (s1.n) p0;
                ((Integer) p1).getClass();
                // key | 1 sets the lowest bit before z_2.K. For example, key 6 becomes 7, and key
                // 7 stays 7.
                int changed = z_2.K(this.key | 1);
                u0_2.a(first, this.enabled, second, this.readOnly, composer, changed);
                return a0_2.a;
            }
        }
    }

    /**
     * This is the mode 2 constructor. Its parameter order (first, enabled, second, readOnly)
     * matches the u0_2.a call, not the field order.
     */
    public HomeScreenComposeLambda(p0_2 first, boolean enabled, q_2 second, boolean readOnly, int key) {
        mode = 2;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.readOnly = readOnly;
        this.key = key;
    }

    /**
     * This is the mode 1 constructor, which takes both flags first. first must be an l_2 and
     * second a da_2.
     */
    public HomeScreenComposeLambda(boolean enabled, boolean readOnly, l_2 first, da_2 second, int key) {
        mode = 1;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.first = first;
        this.second = second;
        this.key = key;
    }
}
