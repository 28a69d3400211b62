/*
 * Answers whether the captured option counts as checked, as a boxed Boolean from a zero-argument
 * dw.a_2, using the check of the card type that the selector names. Cases 2 and 3 ask the
 * two-state grid card about its first and second option of the same model. Selector 4 or any other
 * value uses the two-state selection card.
 */
package com.mobile.potbelly.compose.menu.product.options;

import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel;

public final class OptionEnabledCheck implements dw.a_2 {
    public final int selector;
    public final ProductOptionsUIModel options;

    public OptionEnabledCheck(int i10, ProductOptionsUIModel productOptionsUIModel) {
        this.selector = i10;
        this.options = productOptionsUIModel;
    }

    @Override
    public final Object invoke() {
        // Each branch returns at once, so this local only carries the chosen check's answer to
        // Boolean.valueOf.
        boolean isChecked;
        switch (this.selector) {
            case 0:
                isChecked = MultiSelectModifierCardKt.isChecked(this.options);
                return Boolean.valueOf(isChecked);
            case 1:
                isChecked = SingleSelectModifierCardKt.isChecked(this.options);
                return Boolean.valueOf(isChecked);
            case 2:
                isChecked = TwoStateGridRadioModifierCardKt.isFirstOptionChecked(this.options);
                return Boolean.valueOf(isChecked);
            case 3:
                isChecked = TwoStateGridRadioModifierCardKt.isSecondOptionChecked(this.options);
                return Boolean.valueOf(isChecked);
            default:
                isChecked = TwoStateSelectionModifierCardKt.isChecked(this.options);
                return Boolean.valueOf(isChecked);
        }
    }
}
