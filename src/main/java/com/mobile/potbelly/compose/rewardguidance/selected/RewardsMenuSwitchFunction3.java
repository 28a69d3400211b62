/*
 * Implements the three-argument o_2 interface by holding a list and a string and forwarding them,
 * with the call's three arguments, to one of two functions. The first argument is cast to k9_2 for
 * kind 0 and to d0_2 otherwise, so the caller must pass the type that matches the kind.
 */
package com.mobile.potbelly.compose.rewardguidance.selected;

import com.mobile.potbelly.ui.app.NavigationWrapperKt;

import dw.o_2;

import java.util.List;

import app.ui4.k9_2;

import s1.n;

import animation2.d0_2;

public final class RewardsMenuSwitchFunction3 implements o_2 {
    // Selects which target the invocation dispatches to.
    public final int kind;
    public final List items;
    public final String title;

    /**
     * The kind is the middle parameter. The string comes first here but is forwarded after the
     * list.
     */
    public RewardsMenuSwitchFunction3(String str, int i, List list) {
        this.kind = i;
        this.items = list;
        this.title = str;
    }

    @Override // dw.o_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        String str = this.title;
        List list = this.items;
        // Only kind 0 goes to categoryTabsScrollable; any other value goes to showBottomAppBar.
        switch (i) {
            case 0:
                k9_2 scrollState = (k9_2) obj;
                n composer = (n) obj2;
                int intValue = ((Integer) obj3).intValue();
                return RewardsMenuLayoutScreenKt.categoryTabsScrollable(list, str, scrollState, composer, intValue);
            default:
                d0_2 layoutScope = (d0_2) obj;
                n composer2 = (n) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return NavigationWrapperKt.showBottomAppBar(list, str, layoutScope, composer2, intValue2);
        }
    }
}
