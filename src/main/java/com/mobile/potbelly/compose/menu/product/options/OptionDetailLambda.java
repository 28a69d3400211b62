/*
 * Holds a selected flag, an option group, a modifier and a content object, and on invoke passes
 * them, with the caller's n, to one of two renderers. caseIndex 0 calls
 * optionModifierPickerRowContent and returns its result. caseIndex 1 calls h0_2.j and returns
 * a0_2.a.
 */
package com.mobile.potbelly.compose.menu.product.options;

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel;

import ct.e0_2;

import dw.a_2;
import dw.o_2;

import h2.q_2;

import kotlin.jvm.functions.Function2;

import kw.h0_2;

import nv.a0_2;
import nv.e_2;

import s1.n;
import s1.z_2;

public final class OptionDetailLambda implements Function2 {
    public final int caseIndex;
    public final boolean selected;
    public final e_2 content;
    public final Object modifier;
    public final Object optionGroup;

    /**
     * Sets caseIndex 1, which invoke handles in its default branch, casting optionGroup back to
     * e0_2 and modifier and content to a_2.
     */
    public OptionDetailLambda(final boolean selected, final e0_2 optionGroup, final a_2 modifier, final a_2 content, final int changedBits) {
        this.caseIndex = 1;
        this.selected = selected;
        this.optionGroup = optionGroup;
        this.modifier = (Object)modifier;
        this.content = content;
    }

    public OptionDetailLambda(final ProductOptionGroupUIModel optionGroup, final q_2 modifier, final o_2 content, final boolean selected) {
        this.caseIndex = 0;
        this.selected = selected;
        this.optionGroup = (Object)optionGroup;
        this.modifier = (Object)modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.caseIndex) {
            default: {
                // The last argument is always z_2.K(1) rather than a value taken from the caller's
                // second argument.
                h0_2.j(this.selected, (e0_2)this.optionGroup, (a_2)this.modifier, (a_2)this.content, (n)o, z_2.K(1));
                return a0_2.a;
            }
            case 0: {
                // o2 is unboxed as int here, so it must be a non-null Integer.
                return OptionModifierSingleSelectionKt.optionModifierPickerRowContent((ProductOptionGroupUIModel)this.optionGroup, (q_2)this.modifier, (o_2)this.content, this.selected, (n)o, (int)o2);
            }
        }
    }
}
