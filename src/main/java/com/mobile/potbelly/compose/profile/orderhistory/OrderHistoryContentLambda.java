/*
 * Wraps one of two order-history screen functions as a two-argument callable: invoke casts its
 * arguments to n and Integer and passes them, after the stored OrderHistoryState and int, to the
 * function that kind selects.
 */
package com.mobile.potbelly.compose.profile.orderhistory;

import kotlin.jvm.functions.Function2;

import s1.n;

public final class OrderHistoryContentLambda implements Function2 {

    public final int kind;

    public final OrderHistoryState state;
    public final int changed;

    public OrderHistoryContentLambda(OrderHistoryState orderHistoryState, int i, int n) {

        this.kind = n;
        this.state = orderHistoryState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object _composer, Object integerValue) {

        n composer2 = (n) _composer;
        // A null second argument throws NullPointerException on unboxing, before either function
        // runs.
        int intValue2 = (Integer) integerValue;

        int intValue;
        // Only 0 picks emptyStateScreenWrapper; any other kind, negative values included, falls to
        // orderHistoryScreenWrapper.
        switch (kind) {
            case 0:
                intValue = changed;
                return OrderHistoryScreenKt
                        .emptyStateScreenWrapper(state,
                                intValue,
                                composer2,
                                intValue2);
            default:
                intValue = changed;
                return OrderHistoryScreenKt
                        .orderHistoryScreenWrapper(state,
                                intValue,
                                composer2,
                                intValue2);
        }
    }
}
