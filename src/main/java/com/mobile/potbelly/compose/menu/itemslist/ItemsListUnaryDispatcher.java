/*
 * Wraps one of two single-argument callbacks over a captured value. Kind 0 submits a String
 * argument as a favorite name on a reorder state. Any other kind turns an Integer argument into a
 * personalized menu key, using the captured list.
 */
package com.mobile.potbelly.compose.menu.itemslist;

import com.mobile.potbelly.compose.menu.reorder.MenuReorderState;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks of the items list screen; {@code kind} selects which one runs.
 */
public final class ItemsListUnaryDispatcher implements Function1 {
    public final int kind;
    public final Object captured;

    public ItemsListUnaryDispatcher(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                return MenuItemsListScreenKt.submitFavoriteName((MenuReorderState) this.captured, (String) argument);
            default:
                // The captured value must be a List for every kind except 0, or this cast throws
                // ClassCastException.
                List items = (List) this.captured;
                return MenuItemsListScreenKt.personalizedMenuKey((Integer) argument, items);
        }
    }
}
