/*
 * Wraps a ShopPayActivity as a two-argument function that draws one of the activity's content
 * methods, chosen by kind: 0 calls activity.i and any other kind calls activity.g. Both branches
 * share the same early-exit test, and every path returns the unit value.
 */
package app.shoppay.ui;

import com.stripe.android.shoppay.ShopPayActivity;

import kotlin.jvm.functions.Function2;

import nv.a0_2;

import s1.r_2;

public final class ShopPayComposable implements Function2 {
    public final int kind;
    public final ShopPayActivity activity;

    public ShopPayComposable(ShopPayActivity shopPayActivity, int kind) {
        this.kind = kind;
        this.activity = shopPayActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        a0_2 unit = a0_2.a;
        ShopPayActivity activity = this.activity;
        switch (kind) {
            case 0: {
                s1.n composer = (s1.n) composerArg;
                // The low two bits of changedArg decide whether the early exit is considered at
                // all: for 6 (binary 110), 6 & 3 is 2, so B() is consulted; for 7 the result is 3
                // and the activity is always called.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    r_2 composerImpl = (r_2) composer;
                    // Only when B() also returns true is S() called and the activity method
                    // skipped.
                    if (composerImpl.B()) {
                        composerImpl.S();
                        return unit;
                    }
                }
                int ignored = ShopPayActivity.f_3;
                // Passes 0 as the second argument, not the incoming changed value.
                activity.i(composer, 0);
                return unit;
            }
            default: {
                s1.n composer = (s1.n) composerArg;
                // Same early-exit test as the kind 0 branch, followed by activity.g instead of
                // activity.i.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.S();
                        return unit;
                    }
                }
                int ignored = ShopPayActivity.f_3;
                activity.g(composer, 0);
                return unit;
            }
        }
    }
}
