/*
 * Combines two unrelated Function2 lambdas, the counter buttons entry and the review combo screen,
 * into one class whose fields are typed Object so either set of captured values fits. Each
 * constructor fixes the selector to 0 or 1, and invoke() casts the fields back to the types that
 * constructor stored before appending the n and the unboxed Integer it receives.
 */
package com.mobile.potbelly.compose.cart.itemslist;

import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;
import com.mobile.potbelly.compose.menu.product.CustomizeInformationSpecialInstructionData;
import com.mobile.potbelly.compose.menu.product.ReviewComboScreenKt;

import dw.p_2;

import h2.q_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s1.n;

import s3.t0_2;

public final class CounterAndReviewComboDispatcher implements Function2 {
    // 0 renders the counter buttons, any other value renders the review combo screen.
    public final int selector;
    public final q_2 state;
    public final Object value;
    public final int index;
    public final Object extra;
    public final Object handler;
    public final Object product;
    public final Object secondary;
    public final Object items;
    public final int minCount;
    public final int maxCount;

    /**
     * Selector 0 case: fields keep their parameter names, with the two strings in product and
     * secondary and the t0_2 in items.
     */
    public CounterAndReviewComboDispatcher(
            q_2 state, String value, int index, CounterButtonsCallbacks extra,
            CounterButtonsBooleanState handler, String product, String secondary,
            t0_2 items, int minCount, int maxCount
    ) {
        this.selector = 0;

        this.state = state;
        this.value = value;
        this.index = index;
        this.extra = extra;
        this.handler = handler;
        this.product = product;
        this.secondary = secondary;
        this.items = items;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    public CounterAndReviewComboDispatcher(
            q_2 state, List value, MenuProductUIModel extra, p_2 handler,
            CustomizeInformationSpecialInstructionData product, Function1 secondary, int index, List items, int minCount, int maxCount
    ) {
        this.selector = 1;

        this.state = state;
        this.value = value;
        // Fields are filled crosswise here: the MenuProductUIModel goes in product, the p_2 in
        // secondary, the instruction data in extra and the Function1 in handler. invoke() reads
        // them back with matching casts, so changing either side alone causes a
        // ClassCastException.
        this.product = extra;
        this.secondary = handler;
        this.extra = product;
        this.handler = secondary;
        this.index = index;
        this.items = items;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        // Since the selector is only ever 0 or 1, this branch is exactly the review combo case;
        // value2 is unboxed in both branches, so a null throws NullPointerException.
        if (this.selector != 0) {
            return ReviewComboScreenKt.reviewComboScreen(
                    this.state, (List) this.value, (MenuProductUIModel) this.product, (p_2) this.secondary, (CustomizeInformationSpecialInstructionData) this.extra,
                    (Function1) this.handler, this.index, (List) this.items, this.minCount, this.maxCount, (n) value1, ((Integer) value2).intValue()
            );
        }
        return CounterButtonsKt.counterButtonsEntry(
                this.state, (String) this.value, this.index, (CounterButtonsCallbacks) this.extra,
                (CounterButtonsBooleanState) this.handler, (String) this.product, (String) this.secondary, (t0_2) this.items,
                this.minCount, this.maxCount, (n) value1, ((Integer) value2).intValue()
        );
    }
}
