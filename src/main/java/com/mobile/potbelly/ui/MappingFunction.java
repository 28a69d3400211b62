/*
 * Holds no captured object and picks by $this_navigateTo one of four static one-argument handlers,
 * the first taking a Throwable and the rest navigation arguments.
 */
package com.mobile.potbelly.ui;

import kotlin.jvm.functions.Function1;

import x6.f0_2;
import x6.j0_2;

public final class MappingFunction implements Function1 {
    public final int $this_navigateTo;

    public MappingFunction(int i) {
        this.$this_navigateTo = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // 1 and 2 both take a j0_2 but reach different MainNavGraphKt lambdas; any other value,
        // such as 3, takes an f0_2.
        switch (this.$this_navigateTo) {
            case 0:
                return BaseViewModel.ignoreRetryFailure$lambda$3((Throwable) obj);
            case 1:
                return MainNavGraphKt.navigateToAction$lambda$2((j0_2) obj);
            case 2:
                return MainNavGraphKt.navigateToAction$lambda$1((j0_2) obj);
            default:
                return PotbellyAppStateKt.navigateToAction$lambda$0((f0_2) obj);
        }
    }
}
