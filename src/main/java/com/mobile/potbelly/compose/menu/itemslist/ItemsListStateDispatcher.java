/*
 * Bridges two unrelated two-argument callbacks over one captured value, chosen by kind. Kind 0
 * treats the value as a String of header text and the arguments as composer and changed. Any other
 * kind treats it as the list state, with a product model and a Boolean for the add-to-order click.
 */
package com.mobile.potbelly.compose.menu.itemslist;

import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;

import kotlin.jvm.functions.Function2;

import s1.n;

/**
 * Two-argument callbacks of the items list screen over one captured value; {@code kind} selects
 * which one runs.
 */
public final class ItemsListStateDispatcher implements Function2 {
    public final int kind;
    public final Object captured;

    public ItemsListStateDispatcher(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                return MenuItemsListScreenKt.personalizedMenuHeader(
                        (String) this.captured, (n) first, (Integer) second);
            default:
                return MenuItemsListScreenKt.onAddToOrderClick(
                        (MenuItemsListState) this.captured, (MenuProductUIModel) first, (Boolean) second);
        }
    }
}
