/*
 * Holds an enabled flag and a target and, as a one-argument function, applies the flag in one of
 * two ways chosen by the constructor used. The c_2 constructor sets kind 0, which passes the flag,
 * the reference and the r_2 argument to applyDecoupledConstraints. The f.f_2 constructor sets kind
 * 1, which pushes the flag into both objects held by the handler and returns a new f.d_2 built
 * from the argument and the handler.
 */
package com.mobile.potbelly.compose.home.cta;

import e.b0_2;
import e.w_2;

import k4.r_2;

import kotlin.jvm.functions.Function1;

import dimens.c_2;

public final class LoyaltyCardsCarouselLambda implements Function1 {
    public final int kind;
    public final boolean enabled;
    public final Object target;

    public LoyaltyCardsCarouselLambda(c_2 reference, boolean enabled) {
        this.kind = 0;
        this.enabled = enabled;
        this.target = reference;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                c_2 reference = (c_2) this.target;
                r_2 scope = (r_2) arg;
                return LoyaltyCardsCarouselKt.applyDecoupledConstraints(this.enabled, reference, scope);
            }
            default: {
                d20.h_2 handler = (f.f_2) this.target;
                r6.b_2 effectScope = (r6.b_2) arg;
                // setEnabled on the callback runs before f on handler.b, both with the same value,
                // and only after both is the result object created.
                w_2 callback = (b0_2) handler.a;
                boolean isEnabled = this.enabled;
                callback.setEnabled(isEnabled);
                ((g.a_2) handler.b).f(isEnabled);
                return new f.d_2(effectScope, handler, 0);
            }
        }
    }

    public LoyaltyCardsCarouselLambda(f.f_2 handler, boolean enabled) {
        this.kind = 1;
        this.target = handler;
        this.enabled = enabled;
    }
}
