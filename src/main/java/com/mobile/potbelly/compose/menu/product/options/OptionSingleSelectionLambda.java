/*
 * Captures every argument of a selection row so the row can be rebuilt later from just the
 * caller's n and int. caseIndex 0 passes them, plus o2, to addSingleRadioButtonOptionContent.
 * caseIndex 1 calls i6_2.b with changedBits' lowest bit set and returns a0_2.a. The Object and e_2
 * fields take different concrete types per constructor, so the casts in invoke only hold when
 * caseIndex matches the constructor that filled them.
 */
package com.mobile.potbelly.compose.menu.product.options;

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel;
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel;

import kotlin.jvm.functions.Function2;

import dw.a_2;
import dw.o_2;

import h2.q_2;

import app.ui4.e6_2;
import app.ui4.i6_2;

import nv.a0_2;
import nv.e_2;

import o2.t_2;

import s1.n;
import s1.z_2;

// Composable lambda shared by two call sites; caseIndex picks the target.
public final class OptionSingleSelectionLambda implements Function2 {
    public final int caseIndex;
    public final boolean enabled;
    public final int changedBits;
    public final boolean expanded;
    public final boolean readOnly;
    public final e_2 content;
    /**
     * Holds an a_2 for caseIndex 1 and an o_2 for caseIndex 0.
     */
    public final e_2 onSelect;
    public final Object options;
    public final Object modifier;
    /**
     * Holds a Function2 for caseIndex 1 and a ProductOptionGroupUIModel for caseIndex 0.
     */
    public final Object optionGroup;

    /**
     * Sets caseIndex 1; the second Function2 goes into optionGroup and the e6_2 into options, and
     * the default branch casts both back to those types.
     */
    public OptionSingleSelectionLambda(final boolean enabled, final a_2 onSelect, final Function2 content, final q_2 modifier, final boolean expanded, final Function2 optionGroup, final boolean readOnly, final e6_2 options, final int changedBits) {
        this.caseIndex = 1;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.content = content;
        this.modifier = modifier;
        this.expanded = expanded;
        this.optionGroup = optionGroup;
        this.readOnly = readOnly;
        this.options = options;
        this.changedBits = changedBits;
    }

    /**
     * Sets caseIndex 0; changedBits, expanded and readOnly come in a different order than in the
     * other constructor, so positional arguments cannot be reused between them.
     */
    public OptionSingleSelectionLambda(final boolean enabled, final o_2 onSelect, final o_2 content, final t_2 modifier, final ProductOptionGroupUIModel optionGroup, final ProductOptionsUIModel options, final int changedBits, final boolean expanded, final boolean readOnly) {
        this.caseIndex = 0;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.content = content;
        this.modifier = modifier;
        this.optionGroup = optionGroup;
        this.options = options;
        this.changedBits = changedBits;
        this.expanded = expanded;
        this.readOnly = readOnly;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.caseIndex) {
            default: {
                // The arguments must follow i6_2.b's parameter order; changedBits | 0x1 forces the
                // lowest bit on, so 0x6 becomes 0x7 and 0x7 stays 0x7.
                i6_2.b(this.enabled, (a_2)this.onSelect, (Function2)this.content, (q_2)this.modifier, this.expanded, (Function2)this.optionGroup, this.readOnly, (e6_2)this.options, (n)o, z_2.K(this.changedBits | 0x1));
                return a0_2.a;
            }
            case 0: {
                // o2 is unboxed as int, so it must be a non-null Integer; changedBits goes through
                // unchanged here, unlike the default branch.
                return OptionModifierSingleSelectionKt.addSingleRadioButtonOptionContent(this.enabled, (o_2)this.onSelect, (o_2)this.content, (t_2)this.modifier, (ProductOptionGroupUIModel)this.optionGroup, (ProductOptionsUIModel)this.options, this.changedBits, this.expanded, this.readOnly, (n)o, (int)o2);
            }
        }
    }
}
