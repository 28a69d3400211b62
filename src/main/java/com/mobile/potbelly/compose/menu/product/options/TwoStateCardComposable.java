/*
 * Captures the option list, group, p_2 callback, index, m1_2 value, enabled flag and int flags of
 * a two-state card. On invoke with an s1.n and an Integer, it calls the grid radio card's update
 * for selector 0, or the two-state selection card for any other value. Both targets take the same
 * nine arguments in the same order.
 */
package com.mobile.potbelly.compose.menu.product.options;

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel;

import dw.p_2;

import java.util.List;

import kotlin.jvm.functions.Function2;

import l0.m1_2;

public final class TwoStateCardComposable implements Function2 {
    public final int selector;
    public final List items;
    public final ProductOptionGroupUIModel group;
    /**
     * Holds the p_2 callback passed in as composableFunction4 and forwards it to both targets
     * unchanged.
     */
    public final p_2 state;
    public final int index;
    public final m1_2 modifier;
    public final boolean enabled;
    public final int flags;

    public TwoStateCardComposable(List list, ProductOptionGroupUIModel productOptionGroupUIModel, p_2 composableFunction4, int i10, m1_2 animationState, boolean z10, int i11, int i12) {
        this.selector = i12;
        this.items = list;
        this.group = productOptionGroupUIModel;
        this.state = composableFunction4;
        this.index = i10;
        this.modifier = animationState;
        this.enabled = z10;
        this.flags = i11;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                // Unboxing the Integer throws NullPointerException on null before either card
                // function runs.
                return TwoStateGridRadioModifierCardKt.updateCard(this.items, this.group, this.state, this.index, this.modifier, this.enabled, this.flags, (s1.n) obj, ((Integer) obj2).intValue());
            default:
                return TwoStateSelectionModifierCardKt.renderTwoStateSelectionModifierCard(this.items, this.group, this.state, this.index, this.modifier, this.enabled, this.flags, (s1.n) obj, ((Integer) obj2).intValue());
        }
    }
}
