/*
 * Holds the arguments for LoadingScreenKt.invokeLoadingScreen and replays them when called with a
 * composer and change bits.
 */
package com.mobile.potbelly.compose.ui;

import h2.q_2;

import kotlin.jvm.functions.Function2;

import s1.n;

public final class LoadingScreenLambda implements Function2 {
    public final boolean isLoading;
    public final q_2 modifier;
    public final int changed;
    public final int changedDefault;

    /**
     * The constructor takes its parameters in a different order from the call in invoke, which
     * passes isLoading and modifier first. Keep both in step when adding arguments.
     */
    public LoadingScreenLambda(int changed, int changedDefault, q_2 modifier, boolean isLoading) {
        this.isLoading = isLoading;
        this.modifier = modifier;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        n composer = (n) composerArg;
        int intValue = (Integer) changedArg;
        return LoadingScreenKt.invokeLoadingScreen(isLoading, modifier, changed, changedDefault, composer, intValue);
    }
}
