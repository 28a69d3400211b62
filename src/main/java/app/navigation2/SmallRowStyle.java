/*
 * Provides a compact row style: padding modifiers and a text style built once in the static
 * initializer with smaller values than RowStyle, returned by the three getters.
 */
package app.navigation2;

import common.DateTimeUtils2;

import s3.t0_2;

public final class SmallRowStyle extends DateTimeUtils2 {

    public static final SmallRowStyle INSTANCE = new SmallRowStyle();
    public static final h2.q_2 contentPadding;
    public static final h2.q_2 itemPadding;
    public static final t0_2 textStyle;

    static {
        float padding = 4;
        t0.f_2 shape = t0.g_2.a;
        h2.n modifier = h2.n.b;
        float bottomPadding = padding;
        // All three padding values are 4 here. Content padding adds a b_2.l step with 12 on top of
        // the item padding.
        contentPadding = androidx.compose.foundation.layout.b_2.l(l0.d_2.B(modifier, 0.0F, padding, padding, bottomPadding, 1), 12);
        itemPadding = l0.d_2.B(modifier, 0.0F, padding, padding, bottomPadding, 1);
        w3.s_2 fontWeight = w3.s_2.h;
        long bodySize = fw.a_2.N(12);
        long sp16 = fw.a_2.N(16);
        // Sizes 12 and 16 go through fw.a_2.N, and the font weight is w3.s_2.h instead of
        // RowStyle's w3.s_2.f.
        textStyle = new t0_2(0L, bodySize, fontWeight, w3.i_2.a, 0L, 0, sp16, 16646105);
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
