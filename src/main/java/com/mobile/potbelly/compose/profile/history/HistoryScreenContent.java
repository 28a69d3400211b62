/*
 * Draws one of two content blocks from a three-argument invoke. caseIndex 0 calls
 * CoinsHistoryScreenKt.historyItemContent with the first argument cast to s_2, and any other value
 * calls CheckoutScreenKt.checkoutSectionContent with it cast to d0_2. Both receive the same
 * captured dispatcher object and the unboxed Integer third argument.
 */
package com.mobile.potbelly.compose.profile.history;

import com.mobile.potbelly.compose.checkout.CheckoutScreenKt;

import dw.o_2;

import l0.s_2;

import s1.n;
import s1.w2_2;

import animation2.d0_2;

// Shared scoped content callback; caseIndex selects which screen content is drawn.
public final class HistoryScreenContent implements o_2 {
    public final int caseIndex;
    public final w2_2 dispatcher;

    public HistoryScreenContent(w2_2 observableState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dispatcher = observableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseIndex) {
            case 0: {
                s_2 scope = (s_2) obj;
                n composer = (n) obj2;
                int intValue = (Integer) obj3;
                return CoinsHistoryScreenKt.historyItemContent(this.dispatcher, scope, composer, intValue);
            }
            // The first argument must be a d0_2 in this branch, or the cast throws
            // ClassCastException.
            default: {
                d0_2 scope = (d0_2) obj;
                n composer = (n) obj2;
                int intValue = (Integer) obj3;
                return CheckoutScreenKt.checkoutSectionContent(this.dispatcher, scope, composer, intValue);
            }
        }
    }
}
