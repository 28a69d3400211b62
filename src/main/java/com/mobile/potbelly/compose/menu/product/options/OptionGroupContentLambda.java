/*
 * Implements the three-argument o_2 by passing the stored callbacks, option group, index and
 * spacing, together with the caller's m, n and int, to one of two OptionModifierSingleSelectionKt
 * builders. The options field holds a List for caseIndex 1 and a single ProductOptionsUIModel for
 * caseIndex 0. invoke casts it according to caseIndex, so the case and the stored type must agree.
 */
package com.mobile.potbelly.compose.menu.product.options;

import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks;
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel;
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel;

import dw.o_2;

import java.util.List;

import o0.m;

import s1.n;

public final class OptionGroupContentLambda implements o_2 {
    public final int index;
    public final int caseIndex;
    public final float spacing;
    /**
     * Typed Object because it holds either a List or one ProductOptionsUIModel, depending on which
     * constructor ran.
     */
    public final Object options;
    public final OptionClickCallbacks callbacks;
    public final ProductOptionGroupUIModel optionGroup;

    /**
     * Sets caseIndex 1, which the default branch serves by building the levels selection list card
     * from the List.
     */
    public OptionGroupContentLambda(final OptionClickCallbacks callbacks, final ProductOptionGroupUIModel optionGroup, final int index, final float spacing, final List list) {
        this.caseIndex = 1;
        this.callbacks = callbacks;
        this.optionGroup = optionGroup;
        this.index = index;
        this.spacing = spacing;
        this.options = (Object)list;
    }

    /**
     * Sets caseIndex 0; optionGroup and callbacks come in the reverse order of the other
     * constructor, so arguments cannot be copied between the two calls.
     */
    public OptionGroupContentLambda(final ProductOptionGroupUIModel optionGroup, final OptionClickCallbacks callbacks, final int index, final float spacing, final ProductOptionsUIModel options) {
        this.caseIndex = 0;
        this.optionGroup = optionGroup;
        this.callbacks = callbacks;
        this.index = index;
        this.spacing = spacing;
        this.options = (Object)options;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        switch (this.caseIndex) {
            default: {
                // o3 is unboxed as int, so a null or non-Integer third argument throws.
                return OptionModifierSingleSelectionKt.optionModifierLevelsSelectionListCard(this.callbacks, this.optionGroup, this.index, this.spacing, (List)this.options, (m)o, (n)o2, (int)o3);
            }
            case 0: {
                return OptionModifierSingleSelectionKt.optionModifierSingleSelectionGridItem(this.optionGroup, this.callbacks, this.index, this.spacing, (ProductOptionsUIModel)this.options, (m)o, (n)o2, (int)o3);
            }
        }
    }
}
