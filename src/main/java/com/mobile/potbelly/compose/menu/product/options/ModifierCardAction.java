/*
 * Packages a click on a product option card as a zero-argument dw.a_2. The constructor captures a
 * three-argument callback, the option group and the option, and invoke hands all three to the
 * handler that the selector chooses. Only case 1 calls the callback itself; the other cases pass
 * it to a helper function that makes the call.
 */
package com.mobile.potbelly.compose.menu.product.options;

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel;
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel;
import com.mobile.potbelly.compose.ui.buttons.OptionModifierButtonKt;

public final class ModifierCardAction implements dw.a_2 {
    public final int selector;
    /**
     * The callback that every branch uses; the case 1 call shows it takes the group, the option
     * and a boolean.
     */
    public final dw.o_2 composable;
    public final ProductOptionGroupUIModel group;
    public final ProductOptionsUIModel options;

    public ModifierCardAction(dw.o_2 callback3, ProductOptionGroupUIModel productOptionGroupUIModel, ProductOptionsUIModel productOptionsUIModel, int i10) {
        this.selector = i10;
        this.composable = callback3;
        this.group = productOptionGroupUIModel;
        this.options = productOptionsUIModel;
    }

    @Override
    public final Object invoke() {
        // Selector 5 and any value other than 0 to 4 reach the default branch.
        switch (this.selector) {
            case 0:
                return LevelsModifierCardKt.onLevelOptionClick(this.composable, this.group, this.options);
            case 1:
                // The multi-select card's click: onClick(group, option, false).
                return this.composable.invoke(this.group, this.options, false);
            case 2:
                return QuantitySelectionModifierCardKt.invokeOptionClick(this.composable, this.group, this.options);
            case 3:
                return SingleSelectModifierCardKt.invokeOnClick(this.composable, this.group, this.options);
            case 4:
                return OptionModifierButtonKt.invokeRadioOptionOnClickUnchecked(this.composable, this.group, this.options);
            default:
                return OptionModifierButtonKt.invokeSingleItemOnClickUnchecked(this.composable, this.group, this.options);
        }
    }
}
