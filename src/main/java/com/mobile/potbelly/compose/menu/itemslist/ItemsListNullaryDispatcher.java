package com.mobile.potbelly.compose.menu.itemslist;

import s1.w2_2;

/**
 * Zero-argument callbacks of the items list screen over a captured state; {@code kind} selects
 * which one runs.
 */
public final class ItemsListNullaryDispatcher implements dw.a_2 {
    public final int kind;
    public final w2_2 state;

    /**
     * The same captured state is handed to whichever callback kind selects.
     */
    public ItemsListNullaryDispatcher(w2_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 pick fixed callbacks. Every other value, negatives included, falls through
        // to hasRecentOrders.
        switch (kind) {
            case 0:
                return MenuItemsListScreenKt.withoutReorderCategory(this.state);
            case 1:
                return MenuItemsListScreenKt.hasFavoriteOrders(this.state);
            default:
                return MenuItemsListScreenKt.hasRecentOrders(this.state);
        }
    }
}
