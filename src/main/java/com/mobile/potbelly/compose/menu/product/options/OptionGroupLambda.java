/*
 * Captures one ProductOptionGroupUIModel and renders it with the caller's n and int. caseIndex 0
 * calls optionModifierQuantitySelectionDescription and every other value calls
 * optionReadOnlyLambda.
 */
package com.mobile.potbelly.compose.menu.product.options;

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel;

import kotlin.jvm.functions.Function2;

import s1.n;

public final class OptionGroupLambda implements Function2 {
    public final ProductOptionGroupUIModel optionGroup;
    public final int caseIndex;

    public OptionGroupLambda(final ProductOptionGroupUIModel optionGroup, final int caseIndex) {
        // Stored as given; only 0 is special.
        this.caseIndex = caseIndex;
        this.optionGroup = optionGroup;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.caseIndex) {
            default: {
                return OptionReadOnlyKt.optionReadOnlyLambda(this.optionGroup, (n)o, (int)o2);
            }
            case 0: {
                return OptionModifierSingleSelectionKt.optionModifierQuantitySelectionDescription(this.optionGroup, (n)o, (int)o2);
            }
        }
    }
}
