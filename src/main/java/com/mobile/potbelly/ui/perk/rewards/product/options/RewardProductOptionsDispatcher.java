/*
 * Pairs an untyped target with a long and, on invoke(), hands both to one of seven calls chosen by
 * kind. Each kind casts target to a different type, so the object given to the constructor must
 * match the kind given with it.
 */
package com.mobile.potbelly.ui.perk.rewards.product.options;

import com.braze.Braze;
import com.braze.managers.f0_2;
import com.braze.requests.framework.b_2;
import com.braze.storage.u1_2;
import com.braze.triggers.actions.g_2;
import com.braze.triggers.managers.h_2;

import java.util.Map;

import dw.a_2;
import kotlin.jvm.functions.Function1;

import nv.a0_2;

public final class RewardProductOptionsDispatcher implements a_2 {
    /**
     * Its runtime type must match the kind's cast, for example RewardProductCustomizationViewModel
     * for kind 0 or Map.Entry for kind 4. Otherwise invoke() throws ClassCastException.
     */
    public final Object target;
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * Passed as the second argument for every kind. It is boxed to Long only in kind 2.
     */
    public final long value;

    public RewardProductOptionsDispatcher(Object obj, int i, long j) {
        this.kind = i;
        this.target = obj;
        this.value = j;
    }

    @Override // dw.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RewardProductCustomizationViewModel.launchProductOptionsFetch$lambda$0((RewardProductCustomizationViewModel) this.target, this.value);
            case 1:
                return f0_2.a((f0_2) this.target, this.value);
            case 2:
                {
                    ((Function1) this.target).invoke(this.value);
                    return a0_2.a;
                }
            case 3:
                return b_2.c((b_2) this.target, this.value);
            case 4:
                return u1_2.a((Map.Entry) this.target, this.value);
            case 5:
                return Braze.n1((Braze) this.target, this.value);
            // Kind 6 and any other unlisted value cast target to g_2.
            default:
                return h_2.b((g_2) this.target, this.value);
        }
    }
}
