/*
 * Defers drawing one modifier card. It captures the card's group, option, m1_2 value, index,
 * callback, enabled flag and two int flags, and on invoke with an s1.n and an Integer passes all
 * of them to the card function that the selector picks. Each of the three targets takes the same
 * ten arguments in the same order, so only the called function differs.
 */
package com.mobile.potbelly.compose.menu.product.options;

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel;
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel;

import kotlin.jvm.functions.Function2;

import l0.m1_2;

public final class OptionContentLambda implements Function2 {
    public final int selector;
    public final ProductOptionGroupUIModel group;
    public final ProductOptionsUIModel options;
    public final m1_2 modifier;
    public final int index;
    public final dw.o_2 content;
    public final boolean enabled;
    public final int flags;
    public final int flags2;

    public OptionContentLambda(ProductOptionGroupUIModel productOptionGroupUIModel, ProductOptionsUIModel productOptionsUIModel, m1_2 animationState, int i10, dw.o_2 callback3, boolean z10, int i11, int i12, int i13) {
        this.selector = i13;
        this.group = productOptionGroupUIModel;
        this.options = productOptionsUIModel;
        this.modifier = animationState;
        this.index = i10;
        this.content = callback3;
        this.enabled = z10;
        this.flags = i11;
        this.flags2 = i12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Selector 0 draws the multi-select card and 1 the quantity card; 2 or any other value
        // draws the single-select card.
        switch (this.selector) {
            case 0:
                // The Integer is unboxed, so a null throws NullPointerException before the card
                // function is called.
                return MultiSelectModifierCardKt.recomposeMultiSelectModifierCard(this.group, this.options, this.modifier, this.index, this.content, this.enabled, this.flags, this.flags2, (s1.n) obj, ((Integer) obj2).intValue());
            case 1:
                return QuantitySelectionModifierCardKt.updateQuantitySelectionCard(this.group, this.options, this.modifier, this.index, this.content, this.enabled, this.flags, this.flags2, (s1.n) obj, ((Integer) obj2).intValue());
            default:
                return SingleSelectModifierCardKt.singleSelectModifierCardContent(this.group, this.options, this.modifier, this.index, this.content, this.enabled, this.flags, this.flags2, (s1.n) obj, ((Integer) obj2).intValue());
        }
    }
}
