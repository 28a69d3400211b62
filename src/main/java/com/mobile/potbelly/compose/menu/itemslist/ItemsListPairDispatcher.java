/*
 * Draws one of two carousel rows. Each call passes the same four captured values, then the
 * composer and changed arguments, to the chosen function. Kind 0 draws the recent orders row, and
 * any other kind draws the favorites row.
 */
package com.mobile.potbelly.compose.menu.itemslist;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s1.n;

/**
 * Composable carousel rows of the items list screen; {@code kind} selects which row is drawn.
 */
public final class ItemsListPairDispatcher implements Function2 {
    public final int kind;
    public final List items;
    public final String query;
    public final Function1 onSelect;
    public final Function1 onChange;

    /**
     * Kind comes last, after the two callbacks. Items, query and both callbacks are kept as given
     * and forwarded on every call.
     */
    public ItemsListPairDispatcher(List items, String query, Function1 onSelect, Function1 onChange, int kind) {
        this.kind = kind;
        this.items = items;
        this.query = query;
        this.onSelect = onSelect;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                return MenuItemsListScreenKt.recentOrdersCarouselRow(
                        items, query, onSelect, onChange, (n) composer, (Integer) changed);
            default:
                return MenuItemsListScreenKt.favoritesCarouselRow(
                        items, query, onSelect, onChange, (n) composer, (Integer) changed);
        }
    }
}
