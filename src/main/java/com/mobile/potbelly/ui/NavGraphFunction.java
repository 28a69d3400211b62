/*
 * Provides composable content for a navigation destination as a function of a Composer and an int,
 * passing along a captured r_2, route string, content function and current-tab int.
 */
package com.mobile.potbelly.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s1.Composer;

import x6.r_2;

public final class NavGraphFunction implements Function2 {
    public final Function1 $content;
    public final int $currentTab$inlined;
    public final int $this_navigateTo;
    public final r_2 $this_securityScreen;
    public final String $tabRoute$inlined;

    /**
     * The index picks the target: 0 uses alwaysAction$lambda$11 and any other value uses
     * onceAction$lambda$11, and both receive the same four captured values in constructor order.
     */
    public NavGraphFunction(r_2 graphBuilder, String str, Function1 function1, int i, int index) {
        this.$this_navigateTo = index;
        this.$this_securityScreen = graphBuilder;
        this.$tabRoute$inlined = str;
        this.$content = function1;
        this.$currentTab$inlined = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$this_navigateTo) {
            case 0:
                return MainNavGraphKt.alwaysAction$lambda$11(this.$this_securityScreen, this.$tabRoute$inlined, this.$content, this.$currentTab$inlined, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MainNavGraphKt.onceAction$lambda$11(this.$this_securityScreen, this.$tabRoute$inlined, this.$content, this.$currentTab$inlined, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
