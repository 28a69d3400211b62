/*
 * Supplies StartupActivity composable content as a function of a Composer and an int, bound to one
 * captured activity.
 */
package com.mobile.potbelly.ui;

import kotlin.jvm.functions.Function2;

import s1.Composer;

public final class StartupContentFunction implements Function2 {
    public final int $this_loadBrands;
    public final StartupActivity $this_viewModel;

    public StartupContentFunction(StartupActivity startupActivity, int i) {
        this.$this_loadBrands = i;
        this.$this_viewModel = startupActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0 calls the splash-screen config lambda; any other value, such as 1, calls the onCreate
        // content lambda.
        switch (this.$this_loadBrands) {
            case 0:
                return StartupActivity.collectSplashScreenConfig$lambda$2(this.$this_viewModel, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return StartupActivity.onCreate$lambda$1(this.$this_viewModel, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
