/*
 * Three-argument callback with two modes, and the constructor used fixes the mode. Mode 0 passes a
 * CustomHorizontalPagerData page, a flag, an owner and a Function1 to
 * AuthenticatedHomeScreenKt.pagerPageContent. Mode 1 takes a base q_2 and builds a new q_2 through
 * q2_2.b from an n1_2 owner, its orientation and the layout direction. Before building each helper
 * object, it checks values read with M() against the s1.m.a value. owner and callback are stored
 * as Object and cast per mode, so each branch depends on its matching constructor having stored
 * those types.
 */
package com.mobile.potbelly.compose.home;

import com.mobile.potbelly.compose.splash.SplashStateSetter;
import com.mobile.potbelly.compose.ui.pagers.CustomHorizontalPagerData;

import h0.b2;
import h0.c0_2;
import h0.q2_2;
import h0.y2_2;

import h2.q_2;

import i3.m1_2;

import j0.l_2;

import kotlin.jvm.functions.Function1;

import app.ui4.q1_2;

import s1.i1;
import s1.v0_2;
import s1.z0_2;
import s1.z_2;

import u0.n1_2;

public final class HomePagerLambda implements dw.o_2 {
    public final int mode;
    public final Object owner;
    public final boolean enabled;
    public final Object callback;

    /**
     * This builds mode 1. The l_2 is kept in callback and is passed as the last argument of
     * q2_2.b, not called.
     */
    public HomePagerLambda(n1_2 owner, boolean enabled, l_2 callback) {
        mode = 1;
        this.owner = owner;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                dw.o_2 owner = (dw.o_2) this.owner;
                Function1 callback = (Function1) this.callback;
                CustomHorizontalPagerData data = (CustomHorizontalPagerData) p0;
                s1.n composer = (s1.n) p1;
                int changed = (Integer) p2;
                return AuthenticatedHomeScreenKt.pagerPageContent(enabled, owner, callback, data, composer, changed);
            }
            default: {
                n1_2 owner = (n1_2) this.owner;
                // The owner's f field is read as an i1, and its getValue() must yield a b2; it is
                // read twice, once for the direction check and once for q2_2.b.
                i1 orientationState = owner.f;
                l_2 interactionSource = (l_2) this.callback;
                q_2 base = (q_2) p0;
                s1.n composer = (s1.n) p1;
                ((Integer) p2).getClass();
                s1.r_2 $composer = (s1.r_2) composer;
                // Z(-2137546592) is matched by the single q(false) just before the return.
                $composer.Z(-2137546592);
                Object layoutDirection = $composer.k(m1_2.n);
                f4.m rtl = f4.m.Rtl;
                boolean scrollable = true;
                // isRtl is 1 only when the value from k(m1_2.n) is the same instance as f4.m.Rtl.
                // verticalOrLtr is then true for a Vertical orientation or any non-Rtl direction.
                // For example, Horizontal with Rtl gives false, and Horizontal with Ltr gives
                // true.
                int isRtl = layoutDirection == rtl ? 1 : 0;
                boolean verticalOrLtr = (b2) orientationState.getValue() == b2.Vertical || isRtl == 0;
                // onDelta is rebuilt as q1_2(owner, 26) and handed to k0 when g(owner) returns
                // true or M() returns s1.m.a; otherwise the value read back is kept.
                boolean ownerChanged = $composer.g(owner);
                Object onDelta = $composer.M();
                v0_2 empty = s1.m.a;
                if (ownerChanged || onDelta == empty) {
                    onDelta = new q1_2(owner, 26);
                    $composer.k0(onDelta);
                }
                // The setter below captures onDeltaState, not onDelta itself.
                z0_2 onDeltaState = z_2.F((Function1) onDelta, $composer);
                Object stateSlot = $composer.M();
                // Unlike onDelta, this slot has no owner check. The c0_2 around the
                // SplashStateSetter is built only when M() returns s1.m.a.
                if (stateSlot == empty) {
                    SplashStateSetter setter = new SplashStateSetter(onDeltaState, 1);
                    c0_2 scrollState = new c0_2(setter);
                    $composer.k0(scrollState);
                    stateSlot = scrollState;
                }
                y2_2 scrollableState = (y2_2) stateSlot;
                // This uses | rather than ||, so both g calls run every time. A new u0.m1_2 is
                // built when either returns true or when the slot holds s1.m.a.
                boolean changed = $composer.g(scrollableState) | $composer.g(owner);
                Object pagerState = $composer.M();
                if (changed || pagerState == empty) {
                    pagerState = new u0.m1_2(scrollableState, owner);
                    $composer.k0(pagerState);
                }
                // scrolling stays enabled only while the owner reports a non-zero offset
                q_2 result = q2_2.b((u0.m1_2) pagerState, (b2) orientationState.getValue(),
                        !enabled || owner.b.j() == 0.0F ? false : scrollable, verticalOrLtr, interactionSource);
                $composer.q(false);
                return result;
            }
        }
    }

    /**
     * This builds mode 0. owner must be a dw.o_2 and callback a Function1, to match the casts in
     * case 0.
     */
    public HomePagerLambda(boolean enabled, dw.o_2 owner, Function1 callback) {
        mode = 0;
        this.enabled = enabled;
        this.owner = owner;
        this.callback = callback;
    }
}
