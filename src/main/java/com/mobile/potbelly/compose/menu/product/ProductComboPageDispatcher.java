/*
 * Wraps one of two back actions for an empty combo page as a zero-argument callback. Both
 * functions receive all five captured values in the same order. The constructor chosen fixes the
 * kind: the first overload gives 0 and the second gives 1.
 */
package com.mobile.potbelly.compose.menu.product;

import java.util.List;

/**
 * Zero-argument callbacks of the combo pages of the product customization screen; {@code kind}
 * is set by the constructor used.
 */
public final class ProductComboPageDispatcher implements dw.a_2 {
    public final int kind;
    public final List items;
    public final ComboPagePositionData comboPagePosition;
    public final ProductCustomizationState state;
    public final boolean isLoading;
    public final int index;

    public ProductComboPageDispatcher(List items, ComboPagePositionData comboPagePosition, ProductCustomizationState state, boolean isLoading, int index) {
        this.kind = 0;
        this.items = items;
        this.comboPagePosition = comboPagePosition;
        this.state = state;
        this.isLoading = isLoading;
        this.index = index;
    }

    /**
     * Takes the same five values as the first constructor, but with the flag and index moved
     * ahead. Only that order tells the two apart at the call site, and this one selects the reset
     * variant.
     */
    public ProductComboPageDispatcher(List items, boolean isLoading, int index, ComboPagePositionData comboPagePosition, ProductCustomizationState state) {
        this.kind = 1;
        this.items = items;
        this.isLoading = isLoading;
        this.index = index;
        this.comboPagePosition = comboPagePosition;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ProductCustomizationScreenKt.onEmptyStateBackPressed(this.items, this.comboPagePosition, this.state, this.isLoading, this.index);
            default:
                return ProductCustomizationScreenKt.onEmptyStateBackWithReset(this.items, this.comboPagePosition, this.state, this.isLoading, this.index);
        }
    }
}
