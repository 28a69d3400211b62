/*
 * Routes a view event for a captured suggestion and product, taking no arguments at invoke time.
 * Selector 0 calls the menu pager handler and any other value calls the items list handler.
 */
package com.mobile.potbelly.compose.menu;

import com.mobile.potbelly.compose.home.SuggestionData;
import com.mobile.potbelly.compose.menu.itemslist.MenuItemsListScreenKt;
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;

import kotlin.jvm.functions.Function0;

public final class MenuSuggestionThunk implements Function0 {
    // Picks which screen's handler invoke calls.
    public final int selector;
    public final SuggestionData suggestion;
    public final MenuProductUIModel product;

    /**
     * The trailing int is the selector, and the suggestion and product are stored as given.
     */
    public MenuSuggestionThunk(SuggestionData suggestionData, MenuProductUIModel menuProductUIModel, int i) {
        this.selector = i;
        this.suggestion = suggestionData;
        this.product = menuProductUIModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (selector) {
            case 0:
                return MenuPagerScreenKt.suggestionViewedAction$lambda$27(this.suggestion, this.product);
            default:
                return MenuItemsListScreenKt.onSuggestionViewed(this.suggestion, this.product);
        }
    }
}
