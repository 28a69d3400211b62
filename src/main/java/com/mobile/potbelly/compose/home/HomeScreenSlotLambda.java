/*
 * Two-argument callback that pairs a dw.a_2 with an index. Modes 0 and 1 go to the guest home
 * resume-update and sign-in functions, and any other mode goes to the splash loading screen
 * function. Each target gets the callback, the index and both arguments.
 */
package com.mobile.potbelly.compose.home;

import com.mobile.potbelly.compose.splash.SplashScreenKt;

import kotlin.jvm.functions.Function2;

public final class HomeScreenSlotLambda implements Function2 {
    public final int mode;
    public final dw.a_2 callback;
    public final int index;

    /**
     * The parameter order is index, mode, callback, unlike the field order; swapping the two ints
     * would change which target runs.
     */
    public HomeScreenSlotLambda(int index, int mode, dw.a_2 callback) {
        this.mode = mode;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int mode = this.mode;
        s1.n composer = (s1.n) p0;
        int changed = (Integer) p1;
        switch (mode) {
            case 0: {
                return GuestHomeScreenKt.updateInformationOnResumeRecomposed(callback, index, composer, changed);
            }
            case 1: {
                return GuestHomeScreenKt.renderSignInContainer(callback, index, composer, changed);
            }
            default: {
                return SplashScreenKt.splashLoadingScreenUpdate(callback, index, composer, changed);
            }
        }
    }
}
