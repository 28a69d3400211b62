/*
 * Passes the captured enabled flag and option, plus the single argument of invoke cast to p3.e0_2,
 * to a semantics function and returns that function's result. Selector 0 uses the multi-select
 * card's function and any other value the single-select card's. An argument of another type throws
 * ClassCastException at the cast.
 */
package com.mobile.potbelly.compose.menu.product.options;

import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel;

import kotlin.jvm.functions.Function1;

import p3.e0_2;

public final class OptionSelectionHandler implements Function1 {
    public final int selector;
    public final boolean enabled;
    public final ProductOptionsUIModel options;

    public OptionSelectionHandler(boolean z10, int i10, ProductOptionsUIModel productOptionsUIModel) {
        this.selector = i10;
        this.enabled = z10;
        this.options = productOptionsUIModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return MultiSelectModifierCardKt.applyOptionSemantics(this.enabled, this.options, (e0_2) obj);
            default:
                return SingleSelectModifierCardKt.applySemantics(this.enabled, this.options, (e0_2) obj);
        }
    }
}
