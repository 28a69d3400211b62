/*
 * Runs one of two zero-argument actions over a single captured value, chosen by kind. Kind 0 casts
 * the value to b0_2, and any other kind casts it to Function1.
 */
package com.mobile.potbelly.compose.menu.itemslist;

import kotlin.jvm.functions.Function1;

import o0.b0_2;

/**
 * Zero-argument callbacks over one captured value; {@code kind} selects which one runs.
 */
public final class ItemsListLazyDispatcher implements dw.a_2 {
    public final int kind;
    public final Object captured;

    /**
     * The value comes before kind, the reverse of the order the four-argument dispatcher in this
     * package takes.
     */
    public ItemsListLazyDispatcher(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MenuItemsListScreenKt$MenuItemsListScreen$2$1.snapshotValue((b0_2) this.captured);
            default:
                return MenuItemKt.invokeClickFalse((Function1) this.captured);
        }
    }
}
