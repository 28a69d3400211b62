/*
 * Wraps one option checkbox or selection item as a three-argument callback. Its invoke receives an
 * o0.m, an s1.n and an Integer, and passes them to the item function the selector chooses, after
 * the captured callbacks, group, index, weight, items and selected flag. Three constructors fill
 * the same fields: the first takes the selector explicitly, the second fixes it at 3 and stores a
 * single ProductOptionsUIModel, and the third fixes it at 2 and stores a list.
 */
package com.mobile.potbelly.compose.menu.product.options;

import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks;
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel;
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel;

import java.util.List;

public final class OptionCheckboxLambda implements dw.o_2 {
    public final int selector;
    public final OptionClickCallbacks callbacks;
    public final ProductOptionGroupUIModel group;
    public final int index;
    public final float weight;
    /**
     * Held as Object because it carries a List for selectors 0 to 2 and a ProductOptionsUIModel
     * for the default branch. The cast in invoke must match what the constructor stored, or it
     * throws ClassCastException.
     */
    public final Object items;
    public final boolean selected;

    /**
     * The general form stores a List in items, while the default branch casts items to
     * ProductOptionsUIModel, so with this constructor the selector must stay within 0 to 2.
     */
    public OptionCheckboxLambda(OptionClickCallbacks optionClickCallbacks, ProductOptionGroupUIModel productOptionGroupUIModel, int i10, float f10, List list, boolean z10, int i11) {
        this.selector = i11;
        this.callbacks = optionClickCallbacks;
        this.group = productOptionGroupUIModel;
        this.index = i10;
        this.weight = f10;
        this.items = list;
        this.selected = z10;
    }

    public OptionCheckboxLambda(ProductOptionGroupUIModel group, OptionClickCallbacks callbacks, int index, float weight, ProductOptionsUIModel items, boolean selected) {
        this.selector = 3;
        this.group = group;
        this.callbacks = callbacks;
        this.index = index;
        this.weight = weight;
        this.items = items;
        this.selected = selected;
    }

    public OptionCheckboxLambda(List items, ProductOptionGroupUIModel group, OptionClickCallbacks callbacks, int index, float weight, boolean selected) {
        this.selector = 2;
        this.items = items;
        this.group = group;
        this.callbacks = callbacks;
        this.index = index;
        this.weight = weight;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.selector) {
            case 0:
                // The Integer third argument is unboxed, so a null there throws
                // NullPointerException before any item function runs.
                return OptionCheckboxKt.optionModifierMultipleSelectionGridItem(this.callbacks, this.group, this.index, this.weight, (List) this.items, this.selected, (o0.m) obj, (s1.n) obj2, ((Integer) obj3).intValue());
            case 1:
                return OptionModifierSingleSelectionKt.optionModifierSingleSelectionGridTwoState(this.callbacks, this.group, this.index, this.weight, (List) this.items, this.selected, (o0.m) obj, (s1.n) obj2, ((Integer) obj3).intValue());
            case 2:
                return OptionModifierSingleSelectionKt.optionModifierLevelsSelectionListTwoState(this.callbacks, this.group, this.index, this.weight, (List) this.items, this.selected, (o0.m) obj, (s1.n) obj2, ((Integer) obj3).intValue());
            // Reached by selector 3 from the second constructor. This call takes group before
            // callbacks, the reverse of the other branches.
            default:
                return OptionCheckboxKt.singleMultiSelectionCartItem(this.group, this.callbacks, this.index, this.weight, (ProductOptionsUIModel) this.items, this.selected, (o0.m) obj, (s1.n) obj2, ((Integer) obj3).intValue());
        }
    }
}
