/*
 * Draws one of two dressing dialog parts from the same six captured values, passed in constructor
 * order with the composer and changed arguments. Kind 0 renders the dressing dialog body, and any
 * other kind renders the select-dressing dialog content.
 */
package com.mobile.potbelly.compose.menu.product;

import com.mobile.potbelly.compose.dialogs.alert.DressingDialogState;

import kotlin.jvm.functions.Function2;

import s1.n;
import s1.w2_2;

/**
 * Dressing dialog content of the product customization screen; {@code kind} selects the content.
 */
public final class ProductOptionGroupSectionDispatcher implements Function2 {
    public final int kind;
    public final ProductOptionGroupUIModel model;
    public final DressingDialogState dialogState;
    public final String title;
    public final String subtitle;
    public final ProductOptionGroupUIModel secondaryModel;
    /**
     * Typed w2_2 and forwarded untouched as the sixth argument to whichever function is chosen.
     */
    public final w2_2 scope;

    /**
     * Two option group models are kept, model first and secondaryModel fifth, and both functions
     * receive them in those same positions.
     */
    public ProductOptionGroupSectionDispatcher(ProductOptionGroupUIModel model, DressingDialogState dialogState, String title,
                                               String subtitle, ProductOptionGroupUIModel secondaryModel, w2_2 scope, int kind) {
        this.kind = kind;
        this.model = model;
        this.dialogState = dialogState;
        this.title = title;
        this.subtitle = subtitle;
        this.secondaryModel = secondaryModel;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                n composer = (n) composerArg;
                // Unboxing throws NullPointerException if changed is null, before the render call
                // is made; the same holds in the other case.
                int changed = (Integer) changedArg;
                return ProductCustomizationScreenKt.renderDressingDialogBody(this.model, this.dialogState, this.title,
                        this.subtitle, this.secondaryModel, this.scope, composer, changed);
            }
            default: {
                n composer = (n) composerArg;
                int changed = (Integer) changedArg;
                return ProductCustomizationScreenKt.renderSelectDressingDialogContent(this.model, this.dialogState, this.title,
                        this.subtitle, this.secondaryModel, this.scope, composer, changed);
            }
        }
    }
}
