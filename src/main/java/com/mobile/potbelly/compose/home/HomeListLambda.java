/*
 * Wraps a list in a one-argument callback whose mode picks the helper that receives it. Modes 0
 * and 1 treat the argument as an Integer index into the list, and any other mode passes it with
 * the list to ReorderItemKt.populateCarouselItems.
 */
package com.mobile.potbelly.compose.home;

import com.mobile.potbelly.compose.menu.MenuPagerScreenKt;
import com.mobile.potbelly.compose.menu.reorder.ReorderItemKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class HomeListLambda implements Function1 {
    public final int mode;
    public final List items;

    /**
     * The list comes before the mode here, the reverse of the field order.
     */
    public HomeListLambda(List items, int mode) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.mode) {
            case 0: {
                return GuestHomeScreenKt.guestCarouselItemKey((Integer) p0, this.items);
            }
            case 1: {
                return MenuPagerScreenKt.personalizedMenuItemId((Integer) p0, this.items);
            }
            default: {
                // The argument order flips here: the list goes first, and p0 is cast to n0.t_2,
                // not Integer.
                return ReorderItemKt.populateCarouselItems(this.items, (n0.t_2) p0);
            }
        }
    }
}
