/*
 * Wraps one captured object as a no-argument function that returns a count, boxed as an Integer,
 * and switchingField decides how the count is computed. The caller fixes both the source and the
 * selector at construction, and the selector decides which type the source must have.
 */
package com.mobile.potbelly.compose.ui.pagers;

import java.util.List;

import dw.a_2;

import q0.e0_2;

public final class HorizontalPagerSupplier implements a_2 {
    // Selects which count this merged supplier computes
    public final int switchingField;
    public final Object source;

    public HorizontalPagerSupplier(Object obj, int i) {
        this.switchingField = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        int count;
        // Selector 0 needs an e0_2 source and 1 needs an IndicatorsStatesData; any other value,
        // including a negative one, treats the source as a List. A source of the wrong type fails
        // with ClassCastException only when invoke runs, not at construction.
        switch (this.switchingField) {
            case 0:
                e0_2 state = (e0_2) this.source;
                count = HorizontalPagerKt$CustomHorizontalPager$2$1.pageCount(state);
                break;
            case 1:
                count = HorizontalPagerKt.currentPage((IndicatorsStatesData) this.source);
                break;
            default:
                List list = (List) this.source;
                count = HorizontalPagerKt.itemCount(list);
                break;
        }
        return count;
    }
}
