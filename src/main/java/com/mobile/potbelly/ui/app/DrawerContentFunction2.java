/*
 * Turns a stored list and int into a two-argument callback that calls either the drawer content
 * update or one of two HandoffSectionKt functions, chosen by kind. Each target receives the list,
 * the int, the call's first argument and its unboxed Integer.
 */
package com.mobile.potbelly.ui.app;

import com.mobile.potbelly.compose.checkout.widgets.HandoffSectionKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class DrawerContentFunction2 implements Function2 {
    public final int kind;
    public final int flags;
    public final List items;

    /**
     * The int flags comes first and kind second, unlike the field order; swapping them at a call
     * site still compiles but makes the switch dispatch on the flags value.
     */
    public DrawerContentFunction2(int i, int kind, List list) {
        this.kind = kind;
        this.items = list;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p02, Object p12) {
        int kind = this.kind;
        s1.n composer = (s1.n) p02;
        int intValue = ((Integer) p12).intValue();
        // Only 0 goes to the drawer; kind 1 and every value other than 0 reach HandoffSectionKt.
        switch (kind) {
            case 0:
                List list = this.items;
                return PotbellyDrawerContentKt.drawerContentUpdate(list, this.flags, composer, intValue);
            case 1:
                List list2 = this.items;
                return HandoffSectionKt.handoffSectionContent(list2, this.flags, composer, intValue);
            default:
                List list3 = this.items;
                return HandoffSectionKt.handoffSectionRecompose(list3, this.flags, composer, intValue);
        }
    }
}
