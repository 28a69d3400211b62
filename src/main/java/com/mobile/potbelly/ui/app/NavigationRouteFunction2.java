/*
 * Wraps a list as a two-argument callback that calls either the permanent or the modal drawer
 * function in NavigationWrapperKt, depending on kind, passing the call's first argument and
 * unboxed Integer.
 */
package com.mobile.potbelly.ui.app;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class NavigationRouteFunction2 implements Function2 {
    public final int kind;
    public final List items;

    public NavigationRouteFunction2(List list, int kind) {
        this.kind = kind;
        this.items = list;
    }

    @Override
    public final Object invoke(Object p02, Object p12) {
        int kind = this.kind;
        s1.n composer = (s1.n) p02;
        int intValue = ((Integer) p12).intValue();
        // Kind 0 gives the permanent drawer; all other values give the modal one.
        switch (kind) {
            case 0:
                List list = this.items;
                return NavigationWrapperKt.permanentDrawer(list, composer, intValue);
            default:
                List list2 = this.items;
                return NavigationWrapperKt.modalDrawer(list2, composer, intValue);
        }
    }
}
