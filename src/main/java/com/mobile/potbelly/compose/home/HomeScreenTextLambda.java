/*
 * Two-argument callback that holds two values, a weight, a callback, a flag and a key for three
 * targets. Mode 0 passes them to GuestHomeScreenKt.dashboardPagerItemRecomposed. Modes 1 and 2
 * call f0_2.f and f0_2.e directly, with flags computed from key, and return a0_2.a. The
 * constructor chosen fixes the mode and the real types behind first, second and callback.
 */
package com.mobile.potbelly.compose.home;

import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel;
import com.mobile.potbelly.compose.ui.pagers.CustomHorizontalPagerData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nv.a0_2;

import s1.z_2;

import paymentmethods.f0_2;

import zq.o0_2;

public final class HomeScreenTextLambda implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final float weight;
    /**
     * This is typed as nv.e_2 so it can hold a Function1 in mode 0 or a dw.a_2 in modes 1 and 2;
     * the casts in invoke depend on that.
     */
    public final nv.e_2 callback;
    public final boolean enabled;
    public final int key;

    /**
     * This is the mode 0 constructor, the only one that stores a DashboardConfigItemUIModel and a
     * CustomHorizontalPagerData.
     */
    public HomeScreenTextLambda(DashboardConfigItemUIModel first, CustomHorizontalPagerData second, float weight, Function1 callback, boolean enabled, int key) {
        mode = 0;
        this.first = first;
        this.second = second;
        this.weight = weight;
        this.callback = callback;
        this.enabled = enabled;
        this.key = key;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0: {
                return GuestHomeScreenKt.dashboardPagerItemRecomposed((DashboardConfigItemUIModel) this.first, (CustomHorizontalPagerData) this.second, this.weight, (Function1) this.callback, this.enabled, this.key, (s1.n) p0, (Integer) p1);
            }
            case 1: {
                String first = (String) this.first;
                String second = (String) this.second;
                dw.a_2 callback = (dw.a_2) this.callback;
                s1.n composer = (s1.n) p0;
                ((Integer) p1).intValue();
                // key | 1 turns on the lowest bit before z_2.K. For example, key 4 becomes 5.
                int changed = z_2.K(this.key | 1);
                f0_2.f(first, second, this.weight, this.enabled, callback, composer, changed);
                return a0_2.a;
            }
            default: {
                o0_2 first = (o0_2) this.first;
                String second = (String) this.second;
                dw.a_2 callback = (dw.a_2) this.callback;
                s1.n composer = (s1.n) p0;
                ((Integer) p1).intValue();
                int changed = z_2.K(this.key | 1);
                // f0_2.e takes enabled second and the weight fourth, while f0_2.f takes the weight
                // before enabled.
                f0_2.e(first, this.enabled, second, this.weight, callback, composer, changed);
                return a0_2.a;
            }
        }
    }

    /**
     * This is the mode 1 constructor: both texts are Strings, and the flag comes after the weight.
     */
    public HomeScreenTextLambda(String first, String second, float weight, boolean enabled, dw.a_2 callback, int key) {
        mode = 1;
        this.first = first;
        this.second = second;
        this.weight = weight;
        this.enabled = enabled;
        this.callback = callback;
        this.key = key;
    }

    /**
     * This is the mode 2 constructor, the only one that stores an o0_2 in first.
     */
    public HomeScreenTextLambda(o0_2 first, boolean enabled, String second, float weight, dw.a_2 callback, int key) {
        mode = 2;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.weight = weight;
        this.callback = callback;
        this.key = key;
    }
}
