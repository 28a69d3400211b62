/*
 * Wraps a list as a three-argument callback. The first argument is cast to y_2 and passed with the
 * stored list to NavigationWrapperKt's modal or permanent drawer content function.
 */
package com.mobile.potbelly.ui.app;

import java.util.List;

import l0.y_2;

public final class NavigationRouteFunction3 implements dw.o_2 {
    public final int kind;
    public final List items;

    public NavigationRouteFunction3(List list, int kind) {
        this.kind = kind;
        this.items = list;
    }

    @Override
    public final Object invoke(Object p01, Object p11, Object p22) {
        int kind = this.kind;
        y_2 accountState = (y_2) p01;
        s1.n composer = (s1.n) p11;
        int intValue = ((Integer) p22).intValue();
        // Here kind 0 maps to modal and anything else to permanent, the reverse of
        // NavigationRouteFunction2, so the same kind value does not select the same drawer in both
        // classes.
        switch (kind) {
            case 0:
                List list = this.items;
                return NavigationWrapperKt.modalDrawerContent(list, accountState, composer, intValue);
            default:
                List list2 = this.items;
                return NavigationWrapperKt.permanentDrawerContent(list2, accountState, composer, intValue);
        }
    }
}
