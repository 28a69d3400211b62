/*
 * Stores an object, a long, two ints and a case selector, and on invoke repeats one of two calls
 * with the caller's n. caseIndex 0 calls OptionReadOnlyKt.ReadOnlyItem and any other value calls
 * c_2.c. Both branches set the lowest bit of flags before passing it through z_2.K, and both
 * return a0_2.a.
 */
package com.mobile.potbelly.compose.menu.product.options;

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel;

import h2.q_2;

import kotlin.jvm.functions.Function2;

import nv.a0_2;

import s1.n;
import s1.z_2;

import app.compose2.c_2;

public final class OptionReadOnlyLambda implements Function2 {
    public final int caseIndex;
    /**
     * Typed Object because its real type depends on caseIndex: ProductOptionGroupUIModel for 0,
     * q_2 otherwise.
     */
    public final Object optionGroup;
    public final int flags;
    public final int changedBits;
    public final long rawValue;

    public OptionReadOnlyLambda(final Object optionGroup, final long rawValue, final int flags, final int changedBits, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.optionGroup = optionGroup;
        this.rawValue = rawValue;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.caseIndex) {
            default: {
                // optionGroup is cast to q_2 here and rawValue comes third, so a non-zero
                // caseIndex needs a q_2 at construction. For example, flags 0x4 reaches z_2.K as
                // 0x5.
                c_2.c(z_2.K(this.flags | 0x1), this.changedBits, this.rawValue, (q_2)this.optionGroup, (n)o);
                return a0_2.a;
            }
            case 0: {
                // Restarts ReadOnlyItem: rawValue is its background colour, flags its changed
                // flags and changedBits its default mask. o2 is ignored here too.
                OptionReadOnlyKt.ReadOnlyItem((ProductOptionGroupUIModel)this.optionGroup, this.rawValue, (n)o, z_2.K(this.flags | 0x1), this.changedBits);
                return a0_2.a;
            }
        }
    }
}
