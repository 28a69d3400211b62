/*
 * Routes a suggestion click to one of two screens. invoke unboxes an int and a boolean from its
 * arguments and passes them, with the captured suggestion and product, to the menu pager handler
 * for selector 0 or to the items list handler otherwise.
 */
package com.mobile.potbelly.compose.menu;

import com.mobile.potbelly.compose.home.SuggestionData;
import com.mobile.potbelly.compose.menu.itemslist.MenuItemsListScreenKt;
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;

import kotlin.jvm.functions.Function2;

public final class MenuSuggestionFunction2 implements Function2 {
    // Picks which screen's handler invoke calls.
    public final int selector;
    public final SuggestionData suggestion;
    public final MenuProductUIModel product;

    public MenuSuggestionFunction2(SuggestionData suggestionData, MenuProductUIModel menuProductUIModel, int i) {
        this.selector = i;
        this.suggestion = suggestionData;
        this.product = menuProductUIModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        int selector = this.selector;
        // Unboxing happens before the switch, so a null or wrongly typed argument throws for both
        // selectors alike.
        int intValue = ((Integer) p0).intValue();
        boolean booleanValue = ((Boolean) p1).booleanValue();
        switch (selector) {
            case 0:
                return MenuPagerScreenKt.suggestionClickedAction$lambda$28(this.suggestion, this.product, intValue, booleanValue);
            default:
                return MenuItemsListScreenKt.onSuggestionClicked(this.suggestion, this.product, intValue, booleanValue);
        }
    }
}
