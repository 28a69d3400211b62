/*
 * Provides the standard row styling: two padding modifiers and a text style, all built once in the
 * static initializer and returned unchanged by the three getters.
 */
package app.navigation2;

import common.DateTimeUtils2;

import s3.t0_2;

public final class RowStyle extends DateTimeUtils2 {

    public static final RowStyle INSTANCE = new RowStyle();
    public static final h2.q_2 contentPadding;
    public static final h2.q_2 itemPadding;
    public static final t0_2 textStyle;

    static {
        t0.f_2 shape = t0.g_2.a;
        float padding = 12;
        h2.n modifier = h2.n.b;
        // Content padding differs from item padding in two ways: it passes 6 instead of 12 as the
        // third padding value, and it adds a further b_2.l step with 20.
        contentPadding = androidx.compose.foundation.layout.b_2.l(l0.d_2.B(modifier, 0.0F, padding, 6, padding, 1), 20);
        itemPadding = l0.d_2.B(modifier, 0.0F, padding, padding, padding, 1);
        w3.s_2 fontWeight = w3.s_2.f;
        long bodySize = fw.a_2.N(14);
        long sp20 = fw.a_2.N(20);
        // Sizes 14 and 20 are converted through fw.a_2.N before they go into the style; the
        // remaining arguments are fixed constants.
        textStyle = new t0_2(0L, bodySize, fontWeight, w3.i_2.a, 0L, 0, sp20, 16646105);
    }

    @Override
    public final h2.q_2 getItemPadding() {
        return itemPadding;
    }

    @Override
    public final t0_2 getTextStyle() {
        return textStyle;
    }

    @Override
    public final h2.q_2 getContentPadding() {
        return contentPadding;
    }
}
