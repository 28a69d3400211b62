/*
 * Two-argument callback that holds a HomeScreenState and an int. Modes 0 and 1 pass them to the
 * AuthenticatedHomeScreenKt section and item functions, and any other mode re-runs
 * HomeScreenKt.HomeScreen.
 */
package com.mobile.potbelly.compose.home;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeScreenIndexLambda implements Function2 {
    public final int mode;
    public final HomeScreenState state;
    public final int index;

    /**
     * mode is not checked, so any value other than 0 or 1 takes the default branch, where the int
     * is used as flags, not as a position.
     */
    public HomeScreenIndexLambda(HomeScreenState state, int index, int mode) {
        this.mode = mode;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int mode = this.mode;
        int index = this.index;
        HomeScreenState state = this.state;
        s1.n composer = (s1.n) p0;
        // The cast and unboxing throw if p1 is not an Integer or is null.
        int changed = (Integer) p1;
        switch (mode) {
            case 0: {
                return AuthenticatedHomeScreenKt.homeSectionRecomposed(state, index, composer, changed);
            }
            case 1: {
                return AuthenticatedHomeScreenKt.homeItemRecomposed(state, index, composer, changed);
            }
            default: {
                // index carries HomeScreen's changed flags; the call re-runs HomeScreen(state).
                HomeScreenKt.HomeScreen(state, composer, RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
