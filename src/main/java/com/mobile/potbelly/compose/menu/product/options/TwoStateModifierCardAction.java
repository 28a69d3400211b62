package com.mobile.potbelly.compose.menu.product.options;

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel;
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel;

import dw.p_2;

/**
 * One click action shared by both two-state modifier cards. kind picks which card's handler gets
 * the four stored values, in the same order.
 */
public final class TwoStateModifierCardAction implements dw.a_2 {
    public final int kind;
    public final p_2 state;
    public final ProductOptionGroupUIModel group;
    public final ProductOptionsUIModel options;
    public final ProductOptionsUIModel otherOptions;

    public TwoStateModifierCardAction(p_2 composableFunction4, ProductOptionGroupUIModel productOptionGroupUIModel, ProductOptionsUIModel productOptionsUIModel, ProductOptionsUIModel productOptionsUIModel2, int i10) {
        this.kind = i10;
        this.state = composableFunction4;
        this.group = productOptionGroupUIModel;
        this.options = productOptionsUIModel;
        this.otherOptions = productOptionsUIModel2;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 is the grid radio card's click. Every other value, negatives included, is the
        // selection card's click.
        switch (this.kind) {
            case 0:
                // The grid radio card's click: onClick(optionGroup, addOption, removeOption, false).
                return this.state.invoke(this.group, this.options, this.otherOptions, false);
            default:
                // The selection card's click, the same call.
                return this.state.invoke(this.group, this.options, this.otherOptions, false);
        }
    }
}
