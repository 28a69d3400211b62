/*
 * Two-argument callback that holds four values for one of two targets. Mode 0 passes a
 * HomeScreenState and three w2_2 values to GuestHomeScreenKt.guestHomeContentRecomposed. Mode 1
 * calls k4_2.b with o0_2, b8_2, vb_2 and a2.i_2 values and returns a0_2.a.
 */
package com.mobile.potbelly.compose.home;

import kotlin.jvm.functions.Function2;

import app.ui4.b8_2;
import app.ui4.k4_2;
import app.ui4.o0_2;
import app.ui4.vb_2;

import nv.a0_2;

import s1.w2_2;
import s1.z_2;

public final class HomeScreenPairLambda implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public HomeScreenPairLambda(HomeScreenState first, w2_2 second, w2_2 third, w2_2 fourth) {
        mode = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0: {
                return GuestHomeScreenKt.guestHomeContentRecomposed((HomeScreenState) this.first, (w2_2) this.second, (w2_2) this.third, (w2_2) this.fourth,
                        (s1.n) p0, (Integer) p1);
            }
            default: {
                o0_2 first = (o0_2) this.first;
                b8_2 second = (b8_2) this.second;
                vb_2 third = (vb_2) this.third;
                a2.i_2 fourth = (a2.i_2) this.fourth;
                s1.n composer = (s1.n) p0;
                ((Integer) p1).getClass();
                // The last argument is always z_2.K(3505), whatever the caller passes in p1.
                k4_2.b(first, second, third, fourth, composer, z_2.K(3505));
                return a0_2.a;
            }
        }
    }

    /**
     * The trailing int is not stored. This constructor differs from the mode 0 one only by its
     * parameter types.
     */
    public HomeScreenPairLambda(o0_2 first, b8_2 second, vb_2 third, a2.i_2 fourth, int unused) {
        mode = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
