/*
 * Adds one of two sections to a lazy list: invoke casts the list scope it receives to t_2 and
 * hands it, with the four captured values, to the chosen builder. Kind 0 adds the favorites
 * carousel items and any other kind adds the recent orders items. This is the reverse of the pair
 * dispatcher, where kind 0 is the recent orders row.
 */
package com.mobile.potbelly.compose.menu.itemslist;

import java.util.List;

import kotlin.jvm.functions.Function1;

import n0.t_2;

/**
 * Lazy list builders of the items list screen; {@code kind} selects which section is added.
 */
public final class ItemsListRowDispatcher implements Function1 {
    public final int kind;
    public final List items;
    public final String query;
    public final Function1 onSelect;
    public final Function1 onChange;

    public ItemsListRowDispatcher(List items, String query, Function1 onSelect, Function1 onChange, int kind) {
        this.kind = kind;
        this.items = items;
        this.query = query;
        this.onSelect = onSelect;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object listScope) {
        switch (kind) {
            case 0:
                return MenuItemsListScreenKt.favoritesCarouselItems(
                        items, query, onSelect, onChange, (t_2) listScope);
            default:
                return MenuItemsListScreenKt.addRecentOrdersItems(
                        items, query, onSelect, onChange, (t_2) listScope);
        }
    }
}
