/*
 * Binds a no-argument dw.a_2 provider and a stored int to one of five section functions and
 * exposes them as a two-argument callable. Three targets receive invoke's integer as is; two
 * receive a value derived from the stored int instead.
 */
package com.mobile.potbelly.compose.profile.payment;

import com.mobile.potbelly.compose.errors.SomethingWentWrongErrorKt;
import com.mobile.potbelly.compose.perk.PerksScreenKt;

import kotlin.jvm.functions.Function2;

import kw.h0_2;

import nv.a0_2;

import s1.n;
import s1.z_2;

public final class PaymentMethodSectionLambda implements Function2 {

    public final int kind;
    public final dw.a_2 provider;
    public final int changed;

    /**
     * Here the trailing n is kind and i is changed, with the provider placed after kind.
     */
    public PaymentMethodSectionLambda(int i, int n, dw.a_2 provider) {

        this.kind = n;
        this.provider = provider;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object object, Object integerValue) {

        // changed2 holds either invoke's integer or the derived value, depending on the branch;
        // this.changed is the stored int.
        int changed2;
        n composer;
        switch (kind) {
            case 0:
                composer = (n) object;
                changed2 = (Integer) integerValue;
                return PaymentMethodScreenKt
                        .invokeEmptyState(provider,
                                this.changed,
                                composer,
                                changed2);
            case 1:
                composer = (n) object;
                // Cases 1 and 2 discard invoke's integer and pass z_2.K(changed | 1): with changed
                // 0 the value built is 1, and with changed 4 it is 5. These cases return a0_2.a
                // rather than a result from h0_2.
                changed2 = z_2.K(this.changed | 1);
                h0_2.p(provider, composer, changed2);
                return a0_2.a;
            case 2:
                composer = (n) object;
                changed2 = z_2.K(this.changed | 1);
                h0_2.g(provider, composer, changed2);
                return a0_2.a;
            case 3:
                composer = (n) object;
                changed2 = (Integer) integerValue;
                return SomethingWentWrongErrorKt
                        .SomethingWentWrongErrorScreenRecompose(provider,
                                this.changed,
                                composer,
                                changed2);
            default:
                composer = (n) object;
                changed2 = (Integer) integerValue;
                return PerksScreenKt
                        .howItWorksSectionUpdate(provider,
                                this.changed,
                                composer,
                                changed2);
        }
    }
}
