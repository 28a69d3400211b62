/*
 * Two-argument callback whose eight captured values serve three separate targets: a titled row on
 * the authenticated home screen in mode 0, an option group on the combo review screen in mode 1,
 * and a time picker dialog in mode 2. Each constructor sets the mode and stores its parameters in
 * shared Object fields. So callback holds a q_2, a Function1 or a z_2, and items a dw.a_2 or a
 * List, depending on the mode. invoke casts them back by mode and appends p0 and p1 as the last
 * two arguments.
 */
package com.mobile.potbelly.compose.home;

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel;
import com.mobile.potbelly.compose.menu.product.ReviewComboScreenKt;
import com.mobile.potbelly.compose.order.details.DatePickerKt;

import dw.p_2;

import app.catalog.z_2;

import h2.q_2;

import java.time.LocalDateTime;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeScreenOptionLambda implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final int index;
    public final Object callback;
    public final Object items;
    public final boolean enabled;
    public final int limit;
    public final int count;

    /**
     * This is the only constructor that stores a List in items and a Function1 in callback; it
     * sets mode 1.
     */
    public HomeScreenOptionLambda(ProductOptionGroupUIModel first, p_2 second, int index, Function1 callback, List items, boolean enabled, int limit, int count) {
        mode = 1;
        this.first = first;
        this.second = second;
        this.index = index;
        this.callback = callback;
        this.items = items;
        this.enabled = enabled;
        this.limit = limit;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0: {
                // Mode 0 casts callback to q_2 and items to dw.a_2, as stored by the constructor
                // that takes two Strings. Here index is passed after enabled.
                return AuthenticatedHomeScreenKt.titledRowRecomposed((String) this.first, (String) this.second, (q_2) this.callback, (dw.a_2) this.items, this.enabled, this.index, this.limit, this.count, (s1.n) p0, (Integer) p1);
            }
            case 1: {
                return ReviewComboScreenKt.addNonReadOnlyItem((ProductOptionGroupUIModel) this.first, (p_2) this.second, this.index, (Function1) this.callback, (List) this.items, this.enabled, this.limit, this.count, (s1.n) p0, (Integer) p1);
            }
            default: {
                // Mode 2 puts enabled first, casts first to Function2 and second to LocalDateTime,
                // and reads the dw.a_2 from items.
                return DatePickerKt.timePickerDialogRecomposed(this.enabled, (dw.a_2) this.items, (Function2) this.first, (LocalDateTime) this.second, (z_2) this.callback, this.index, this.limit, this.count, (s1.n) p0, (Integer) p1);
            }
        }
    }

    /**
     * This is the mode 0 constructor. Its order (callback, items, enabled, index) differs from the
     * mode 1 constructor, though both fill the same fields.
     */
    public HomeScreenOptionLambda(String first, String second, q_2 callback, dw.a_2 items, boolean enabled, int index, int limit, int count) {
        mode = 0;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.items = items;
        this.enabled = enabled;
        this.index = index;
        this.limit = limit;
        this.count = count;
    }

    /**
     * This is the mode 2 constructor. first and second hold the Function2 and the LocalDateTime,
     * not Strings.
     */
    public HomeScreenOptionLambda(boolean enabled, dw.a_2 items, Function2 first, LocalDateTime second, z_2 callback, int index, int limit, int count) {
        mode = 2;
        this.enabled = enabled;
        this.items = items;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.index = index;
        this.limit = limit;
        this.count = count;
    }
}
