/*
 * Draws one of three headers, each given one captured value, the same three flags, and the
 * composer and changed arguments. Kind 0 renders calories from customize information data, and
 * kind 1 draws an options group header from a String. Any other kind draws the reward calories and
 * serving container.
 */
package com.mobile.potbelly.compose.menu.product;

import com.mobile.potbelly.compose.menu.product.options.OptionsGroupHeaderKt;
import com.mobile.potbelly.compose.perk.rewards.product.options.RewardCustomizeInformationContainerKt;
import com.mobile.potbelly.compose.perk.rewards.product.options.RewardCustomizeInformationHeaderData;

import kotlin.jvm.functions.Function2;

import s1.n;

/**
 * Composable headers that take one captured value and three flags; {@code kind} selects the header.
 */
public final class ProductCustomizationHeaderDispatcher implements Function2 {
    public final int kind;
    /**
     * Typed Object because each kind needs a different type; a value of another type throws
     * ClassCastException in invoke, for example kind 1 with non-String data.
     */
    public final Object captured;
    public final boolean enabled;
    public final boolean selected;
    public final boolean expanded;

    /**
     * Every header receives the flags in the same order: enabled, selected, expanded.
     */
    public ProductCustomizationHeaderDispatcher(Object captured, boolean enabled, boolean selected, boolean expanded, int kind) {
        this.kind = kind;
        this.captured = captured;
        this.enabled = enabled;
        this.selected = selected;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                return CustomizeInformationContainerKt.renderCalories((CustomizeInformationHeaderData) this.captured, this.enabled, this.selected, this.expanded, (n) composer, (Integer) changed);
            case 1:
                return OptionsGroupHeaderKt.optionsGroupHeaderLambda((String) this.captured, this.enabled, this.selected, this.expanded, (n) composer, (Integer) changed);
            default:
                return RewardCustomizeInformationContainerKt.caloriesAndServingContainer((RewardCustomizeInformationHeaderData) this.captured, this.enabled, this.selected, this.expanded, (n) composer, (Integer) changed);
        }
    }
}
