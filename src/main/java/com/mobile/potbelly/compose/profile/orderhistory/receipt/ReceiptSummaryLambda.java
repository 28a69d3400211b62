/*
 * Replays one of two summary functions, using six stored doubles and a stored int, as a
 * two-argument callable. Kind 0 targets the receipt payment-history summary and any other kind the
 * checkout order summary section. Both receive the same argument order, ending with invoke's cast
 * n and its unboxed int.
 */
package com.mobile.potbelly.compose.profile.orderhistory.receipt;

import com.mobile.potbelly.compose.checkout.widgets.OrderSummarySectionKt;

import kotlin.jvm.functions.Function2;

import s1.n;

public final class ReceiptSummaryLambda implements Function2 {

    public final int kind;

    /**
     * Passed as the seventh argument, ahead of invoke's own integer.
     */
    public final int changed;
    public final double paddingStart;
    public final double paddingTop;
    public final double paddingEnd;
    public final double paddingBottom;
    public final double spacingX;
    public final double spacingY;

    /**
     * The six doubles are stored in parameter order, i becomes changed and the last parameter n
     * becomes kind. For example, new ReceiptSummaryLambda(a, b, c, d, e, f, 3, 0) calls
     * renderPaymentHistorySummary with changed 3.
     */
    public ReceiptSummaryLambda(double d, double d2, double d3, double d4, double d5,
                                double d6, int i, int n) {

        this.kind = n;
        this.paddingStart = d;
        this.paddingTop = d2;
        this.paddingEnd = d3;
        this.paddingBottom = d4;
        this.spacingX = d5;
        this.spacingY = d6;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object _composer, Object integerValue) {

        // Only the target differs between branches, so reordering fields here would shift values
        // for both functions.
        switch (kind) {
            case 0:
                n composer = (n) _composer;
                int intValue = (Integer) integerValue;
                return ReceiptScreenKt
                        .renderPaymentHistorySummary(paddingStart,
                                paddingTop,
                                paddingEnd,
                                paddingBottom,
                                spacingX,
                                spacingY,
                                changed,
                                composer,
                                intValue);
            default:
                n composer2 = (n) _composer;
                int intValue2 = (Integer) integerValue;
                return OrderSummarySectionKt
                        .orderSummarySectionContent(paddingStart,
                                paddingTop,
                                paddingEnd,
                                paddingBottom,
                                spacingX,
                                spacingY,
                                changed,
                                composer2,
                                intValue2);
        }
    }
}
