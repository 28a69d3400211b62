/*
 * Packages a list, a selection callback and an int into a two-argument callback that calls either
 * the navigation rail update or one of two NavigationItemKt functions. All three branches receive
 * the same items, onSelect and flags, followed by the call's first argument and its unboxed
 * Integer second argument.
 */
package com.mobile.potbelly.ui.app;

import com.mobile.potbelly.utils.nav.NavigationItemKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigationRailFunction2 implements Function2 {
    public final int kind;
    public final List items;
    public final Function1 onSelect;
    public final int flags;

    /**
     * The parameter order is list, callback, flags, then kind; both ints are plain int, so the
     * compiler cannot catch them being swapped.
     */
    public NavigationRailFunction2(List list, Function1 function1, int i, int kind) {
        this.kind = kind;
        this.items = list;
        this.onSelect = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        s1.n composer = (s1.n) p0;
        int intValue = ((Integer) p1).intValue();
        // Only 0 and 1 are matched explicitly; any other kind reaches navigationItemsRecompose.
        switch (kind) {
            case 0:
                List list = this.items;
                return PotbellyNavigationRailKt.updateNavigationRail(list, this.onSelect, this.flags, composer, intValue);
            case 1:
                List list2 = this.items;
                return NavigationItemKt.navigationItemsContent(list2, this.onSelect, this.flags, composer, intValue);
            default:
                List list3 = this.items;
                return NavigationItemKt.navigationItemsRecompose(list3, this.onSelect, this.flags, composer, intValue);
        }
    }
}
