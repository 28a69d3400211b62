/*
 * Supplies an activity's composable content as a function of a Composer and an int, routed by
 * $this_trimCache to a SecurityActivity or a MainActivity content lambda.
 */
package com.mobile.potbelly.ui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function2;

import s1.Composer;

public final class ActivityContentFunction implements Function2 {
    public final int $this_trimCache;
    public final ComponentActivity $this_viewModel;

    public ActivityContentFunction(ComponentActivity componentActivity, int i) {
        this.$this_trimCache = i;
        this.$this_viewModel = componentActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Selectors 0 and 1 cast the stored activity to SecurityActivity and any other value casts
        // it to MainActivity, so the activity must match the selector; the Integer is unboxed, so
        // null throws.
        switch (this.$this_trimCache) {
            case 0:
                return SecurityActivity.onCreate$lambda$8$1((SecurityActivity) this.$this_viewModel, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return SecurityActivity.onCreate$lambda$6((SecurityActivity) this.$this_viewModel, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MainActivity.onCreate$lambda$28((MainActivity) this.$this_viewModel, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
