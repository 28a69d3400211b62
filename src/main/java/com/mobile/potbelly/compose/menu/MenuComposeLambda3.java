/*
 * Wraps two three-argument composable calls in one Callback3 that keeps only an index and a
 * selector. Selector 0 passes the index with a tab indicator state to the category tab indicator,
 * and any other value passes it with an animated scope to the receipt's animated item.
 */
package com.mobile.potbelly.compose.menu;

import com.mobile.potbelly.compose.profile.orderhistory.receipt.ReceiptScreenKt;

import functions.Callback3;

import state.TabIndicatorState;

import animation.AnimatedScope;

import runtime.Composer;

public final class MenuComposeLambda3 implements Callback3 {
    // Picks which composable invoke calls.
    public final int selector;
    public final int $index;

    /**
     * The first int is the index and the second the selector, so (2, 1) animates receipt item 2.
     */
    public MenuComposeLambda3(int i, int i1) {
        this.selector = i1;
        this.$index = i;
    }

    @Override // functions.Callback3
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (selector) {
            case 0:
                {
                    TabIndicatorState indicatorState = (TabIndicatorState) p0;
                    Composer composer = (Composer) p1;
                    int intValue = ((Integer) p2).intValue();
                    return MenuPagerScreenKt.menuCategoryTabIndicator$lambda$33($index, indicatorState, composer, intValue);
                }
            default:
                {
                    AnimatedScope scope = (AnimatedScope) p0;
                    Composer composer = (Composer) p1;
                    int intValue = ((Integer) p2).intValue();
                    return ReceiptScreenKt.receiptAnimatedItem($index, scope, composer, intValue);
                }
        }
    }
}
