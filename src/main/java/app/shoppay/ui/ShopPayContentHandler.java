/*
 * Calls a ShopPayActivity content method with no early-exit test: kind 0 selects activity.g and
 * any other kind selects activity.i, the reverse of ShopPayComposable's pairing. The second
 * argument is cast to Integer, so anything else fails with ClassCastException before drawing.
 */
package app.shoppay.ui;

import com.stripe.android.shoppay.ShopPayActivity;

import kotlin.jvm.functions.Function2;

import nv.a0_2;

import s1.z_2;

public final class ShopPayContentHandler implements Function2 {
    public final int kind;
    public final ShopPayActivity activity;

    public ShopPayContentHandler(ShopPayActivity shopPayActivity, int changed, int kind) {
        this.kind = kind;
        this.activity = shopPayActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        a0_2 unit = a0_2.a;
        ShopPayActivity activity = this.activity;
        s1.n composer = (s1.n) composerArg;
        ((Integer) changedArg).getClass();
        int ignored = ShopPayActivity.f_3;
        switch (kind) {
            case 0:
                // Both branches pass z_2.K(1) rather than the incoming changed value.
                activity.g(composer, z_2.K(1));
                return unit;
            default:
                activity.i(composer, z_2.K(1));
                return unit;
        }
    }
}
