/*
 * Adapts one four-argument invoke to one of four screen functions, chosen by an int fixed at
 * construction. The two captured values go first, cast to the types the chosen function takes. The
 * scope, value, composer and changed arguments follow, also cast. The fields are final and invoke
 * changes none of them, so one instance can be invoked any number of times.
 */
package com.mobile.potbelly.compose.menu.itemslist;

import com.mobile.potbelly.compose.checkout.contactinfobottomsheet.ContactInfoBottomSheetKt;
import com.mobile.potbelly.compose.checkout.contactinfobottomsheet.ContactInfoState;
import com.mobile.potbelly.compose.home.SuggestionData;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationScreenKt;
import com.mobile.potbelly.compose.order.location.search.LocationSearchScreenKt;
import com.mobile.potbelly.compose.order.location.search.LocationSearchScreenState;

import dw.p_2;

import java.util.List;

import s1.n;
import s1.w2_2;
import s1.z0_2;

/**
 * Scoped composable content with two captured values; {@code kind} selects the screen and content.
 */
public final class ItemsListComposableDispatcher implements p_2 {
    /**
     * Cases 0 to 2 each pick their own function; any other value, such as 3 or -1, picks the
     * contact info content.
     */
    public final int kind;
    /**
     * Its runtime type must match kind or the cast in invoke throws ClassCastException: kind 0
     * needs a List here and a SuggestionData in captured2.
     */
    public final Object captured;
    public final Object captured2;

    public ItemsListComposableDispatcher(int kind, Object captured, Object captured2) {
        this.kind = kind;
        this.captured = captured;
        this.captured2 = captured2;
    }

    @Override
    public final Object invoke(Object scope, Object value, Object composer, Object changed) {
        switch (kind) {
            case 0:
                return MenuItemsListScreenKt.personalizedMenuCarouselItem((List) this.captured, (SuggestionData) this.captured2, (n0.c_2) scope, (Integer) value, (n) composer, (Integer) changed);
            case 1:
                return ProductCustomizationScreenKt.addDressingOptionItem((w2_2) this.captured, (z0_2) this.captured2, (n0.c_2) scope, (Integer) value, (n) composer, (Integer) changed);
            case 2:
                return LocationSearchScreenKt.predictionListItem((LocationSearchScreenState) this.captured, (w2_2) this.captured2, (n0.c_2) scope, (Integer) value, (n) composer, (Integer) changed);
            default:
                return ContactInfoBottomSheetKt.contactInfoAnimatedContent((ContactInfoState) this.captured, (w2_2) this.captured2, (z.n) scope, (Boolean) value, (n) composer, (Integer) changed);
        }
    }
}
