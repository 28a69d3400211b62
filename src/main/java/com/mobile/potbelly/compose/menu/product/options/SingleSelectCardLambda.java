/*
 * Captures a k4.o_2, one ProductOptionsUIModel, a label and an index, and on invoke builds a card
 * body with the caller's y_2, n and int. caseIndex 0 calls SingleSelectModifierCardKt.cardContent.
 * Any other value calls TwoStateGridRadioModifierCardKt.buildOptionLayout with the same arguments.
 */
package com.mobile.potbelly.compose.menu.product.options;

import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel;

import dw.o_2;

import l0.y_2;

import s1.n;

public final class SingleSelectCardLambda implements o_2 {
    public final int caseIndex;
    public final int index;
    public final k4.o_2 spec;
    public final String label;
    public final ProductOptionsUIModel options;

    /**
     * caseIndex comes last and is stored as given; both targets take the same arguments, so this
     * value alone decides which layout is built.
     */
    public SingleSelectCardLambda(final k4.o_2 spec, final ProductOptionsUIModel options, final String label, final int index, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.spec = spec;
        this.options = options;
        this.label = label;
        this.index = index;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final int caseIndex = this.caseIndex;
        final String label = this.label;
        final int index = this.index;
        switch (caseIndex) {
            default: {
                return TwoStateGridRadioModifierCardKt.buildOptionLayout(this.spec, this.options, label, index, (y_2)o, (n)o2, (int)o3);
            }
            case 0: {
                // o3 is unboxed as int, so it must be a non-null Integer in either branch.
                return SingleSelectModifierCardKt.cardContent(this.spec, this.options, label, index, (y_2)o, (n)o2, (int)o3);
            }
        }
    }
}
