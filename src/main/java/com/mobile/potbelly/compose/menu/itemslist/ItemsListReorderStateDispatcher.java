/*
 * Wraps one of two actions on a captured reorder state as a zero-argument callback. Kind 0
 * confirms the catering order, and any other value hides the catering cart dialog.
 */
package com.mobile.potbelly.compose.menu.itemslist;

import com.mobile.potbelly.compose.menu.reorder.MenuReorderState;

/**
 * Zero-argument callbacks over a captured {@link MenuReorderState}; {@code kind} selects which
 * one runs.
 */
public final class ItemsListReorderStateDispatcher implements dw.a_2 {
    public final int kind;
    public final MenuReorderState state;

    public ItemsListReorderStateDispatcher(MenuReorderState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MenuItemsListScreenKt.confirmCateringOrder(this.state);
            default:
                return MenuItemsListScreenKt.hideCateringCartDialog(this.state);
        }
    }
}
