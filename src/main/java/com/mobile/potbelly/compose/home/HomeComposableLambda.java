/*
 * Wraps six two-argument callbacks in one Function2 class: kind picks the branch, target holds the
 * object that branch casts and uses, and index is passed on to it. Kinds 0 to 2 hand the target,
 * index, composer and changed value straight to the guest home, splash and top app bar functions.
 * Kinds 3, 4 and the default share one pattern: decode the changed mask, ask composerImpl.P
 * whether to run, and if so find the interval that holds index and invoke that interval's content
 * with the position measured from the interval's start, otherwise call S. Every path unboxes the
 * second argument as Integer, so a null or non-Integer value throws before any work is done.
 */
package com.mobile.potbelly.compose.home;

import com.mobile.potbelly.compose.splash.SplashScreenKt;
import com.mobile.potbelly.compose.splash.SplashScreenState;
import com.mobile.potbelly.ui.PotbellyAppState;
import com.mobile.potbelly.ui.app.PotbellyTopAppBarKt;

import dw.p_2;

import kotlin.jvm.functions.Function2;

import nv.a0_2;

import o0.l_2;

import q0.w_2;

public final class HomeComposableLambda implements Function2 {
    /**
     * Selects the switch branch in invoke; any value other than 0 to 4 runs the default branch,
     * which expects target to be a q0.r_2.
     */
    public final int kind;
    /**
     * Cast to a different type for each kind, so a mismatched kind and target pair is not caught
     * here and only fails with ClassCastException when invoke runs.
     */
    public final Object target;
    public final int index;

    /**
     * Parameter order is target, index, kind, which differs from the field declaration order, so
     * callers must pass kind last.
     */
    public HomeComposableLambda(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                HomeScreenState homeScreenState = (HomeScreenState) this.target;
                s1.n composer = (s1.n) composerArg;
                int changed = (Integer) changedArg;
                return GuestHomeScreenKt.renderGuestHomeScreen(homeScreenState, this.index, composer, changed);
            }
            case 1: {
                SplashScreenState splashScreenState = (SplashScreenState) this.target;
                s1.n composer = (s1.n) composerArg;
                int changed = (Integer) changedArg;
                return SplashScreenKt.splashScreenUpdate(splashScreenState, this.index, composer, changed);
            }
            case 2: {
                PotbellyAppState potbellyAppState = (PotbellyAppState) this.target;
                s1.n composer = (s1.n) composerArg;
                int changed = (Integer) changedArg;
                return PotbellyTopAppBarKt.AppTitleEntry(potbellyAppState, this.index, composer, changed);
            }
            case 3: {
                n0.j_2 itemHolder = (n0.j_2) this.target;
                s1.n composer = (s1.n) composerArg;
                int changed = (Integer) changedArg;
                // Worked example: changed 2 gives (2 & 3) == 2, so paramsChanged is false; changed
                // 3 gives paramsChanged true and forceFlag 1; changed 4 gives 4 & 3 = 0, so
                // paramsChanged is true and forceFlag is 0.
                boolean paramsChanged = (changed & 3) != 2;
                int forceFlag = changed & 1;
                s1.r_2 composerImpl = (s1.r_2) composer;
                // render the item at this index from its interval unless the group can be skipped
                if (composerImpl.P(forceFlag, paramsChanged)) {
                    a5.d_2 intervals = itemHolder.b.c;
                    int itemIndex = this.index;
                    p0.i_2 interval = intervals.d(itemIndex);
                    // itemIndex counts across all intervals, so subtracting interval.a gives the
                    // position inside the interval found by d; for example itemIndex 7 in an
                    // interval whose a is 5 yields 2.
                    int localIndex = itemIndex - interval.a;
                    ((n0.g_2) interval.c).c.invoke(itemHolder.c, localIndex, composerImpl, 0);
                } else {
                    composerImpl.S();
                }
                // Kinds 3 onward return a0_2.a whichever branch ran, whereas kinds 0 to 2 return
                // whatever their delegated function returns.
                return a0_2.a;
            }
            case 4: {
                l_2 uiStateHolder = (l_2) this.target;
                s1.n composer = (s1.n) composerArg;
                int changed = (Integer) changedArg;
                boolean paramsChanged = (changed & 3) != 2;
                int forceFlag = changed & 1;
                s1.r_2 composerImpl = (s1.r_2) composer;
                if (composerImpl.P(forceFlag, paramsChanged)) {
                    a5.d_2 intervals = uiStateHolder.b.d;
                    int itemIndex = this.index;
                    p0.i_2 interval = intervals.d(itemIndex);
                    int localIndex = itemIndex - interval.a;
                    a2.i_2 content = ((o0.h_2) interval.c).d;
                    Integer localIndexValue = localIndex;
                    // Kind 4 passes o0.n.a and a final argument of 6, kind 3 passes itemHolder.c
                    // and 0, and the default passes w_2.a and 0, so these constants differ by kind
                    // and are not interchangeable.
                    Integer flags = 6;
                    content.invoke(o0.n.a, localIndexValue, composerImpl, flags);
                } else {
                    composerImpl.S();
                }
                return a0_2.a;
            }
            default: {
                q0.r_2 gestureHandler = (q0.r_2) this.target;
                s1.n composer = (s1.n) composerArg;
                int changed = (Integer) changedArg;
                boolean paramsChanged = (changed & 3) != 2;
                int forceFlag = changed & 1;
                s1.r_2 composerImpl = (s1.r_2) composer;
                if (composerImpl.P(forceFlag, paramsChanged)) {
                    a5.d_2 intervals = gestureHandler.b.o();
                    int itemIndex = this.index;
                    p0.i_2 interval = intervals.d(itemIndex);
                    int localIndex = itemIndex - interval.a;
                    p_2 content = ((q0.l_2) interval.c).b;
                    Integer localIndexValue = localIndex;
                    Integer flags = 0;
                    content.invoke(w_2.a, localIndexValue, composerImpl, flags);
                } else {
                    composerImpl.S();
                }
                return a0_2.a;
            }
        }
    }
}
