/*
 * Packages the arguments of one of two text-rendering calls so that they can be replayed as a
 * two-argument callable. Both constructors take nine arguments and fill the shared fields with
 * values of different types: the one taking three Strings sets kind 0 for renderPaymentHistoryRow,
 * and the one taking a Map sets kind 1 for u0_2.g. invoke casts the shared fields back according
 * to kind, so the constructors and the switch must stay in step.
 */
package com.mobile.potbelly.compose.profile.orderhistory.receipt;

import app.util.u0_2;

import h2.q_2;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nv.a0_2;

import s1.n;
import s1.z_2;

import s3.j0_2;
import s3.t0_2;

public final class ReceiptContentLambda implements Function2 {

    // 0: receipt row, 1: text with inline content
    public final int kind;

    public final String text;
    /**
     * Holds the second String for kind 0 and the Map for kind 1.
     */
    public final Object extra;
    public final q_2 style;
    public final long color;
    public final t0_2 textStyle;
    /**
     * Holds the third String for kind 0 and the j0_2 argument for kind 1.
     */
    public final Object extraData;
    public final int maxLines;
    public final int flags;

    public ReceiptContentLambda(String string, q_2 modifier,
                                Map map,
                                long longValue,
                                t0_2 textStyle,
                                j0_2 text,
                                int maxLines,
                                Function1 onTextLayout,
                                int flags) {

        this.kind = 1;
        this.text = string;
        this.style = modifier;
        this.extra = map;
        this.color = longValue;
        this.textStyle = textStyle;
        this.extraData = text;
        this.maxLines = maxLines;
        this.callback = onTextLayout;
        this.flags = flags;
    }

    /**
     * Declared after the first constructor but assigned by both: it holds the second t0_2 style
     * for kind 0 and the Function1 for kind 1.
     */
    public final Object callback;

    public ReceiptContentLambda(String string,
                                String string2,
                                String string3,
                                q_2 modifier,
                                long longValue,
                                t0_2 textStyle,
                                t0_2 textStyle2,
                                int maxLines,
                                int flags) {

        this.kind = 0;
        this.text = string;
        this.extra = string2;
        this.extraData = string3;
        this.style = modifier;
        this.color = longValue;
        this.textStyle = textStyle;
        this.callback = textStyle2;
        this.maxLines = maxLines;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object _composer, Object integerValue) {

        switch (kind) {
            case 0:
                // These casts match what the three-String constructor stored. Kind 0 forwards
                // invoke's integer unchanged as the last argument.
                String string = (String) extra;
                String string2 = (String) extraData;
                t0_2 textStyle2 = (t0_2) callback;
                return ReceiptScreenKt
                        .renderPaymentHistoryRow(text,
                                string,
                                string2,
                                style,
                                color,
                                textStyle,
                                textStyle2,
                                maxLines,
                                flags,
                                (n) _composer,
                                (Integer) integerValue);
            default:
                Map map = (Map) extra;
                j0_2 textData = (j0_2) extraData;
                Function1 onTextLayout = (Function1) callback;

                n composer = (n) _composer;

                // Kind 1 ignores invoke's integer and passes z_2.K of flags with its lowest bit
                // set, so flags 6 and flags 7 both supply 7.
                int changed = z_2.K(flags | 1);
                u0_2
                        .g(text,
                                style,
                                map,
                                color,
                                textStyle,
                                textData,
                                maxLines,
                                onTextLayout,
                                composer,
                                changed);
                // The result of u0_2.g is dropped, and a0_2.a is returned instead.
                return a0_2.a;
        }
    }
}
