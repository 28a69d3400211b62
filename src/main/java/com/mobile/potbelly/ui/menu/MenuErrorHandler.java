/*
 * Passes a received Throwable to one of two static error handlers that take no model: type 0 goes
 * to onSuggestionsError and any other value to onRemoveFavoriteError.
 */
package com.mobile.potbelly.ui.menu;

import kotlin.jvm.functions.Function1;

public final class MenuErrorHandler implements Function1 {
    public final int type;

    public MenuErrorHandler(int i) {
        type = i;
    }

    @Override
    public final Object invoke(Object o) {
        int type = this.type;
        // The cast runs before the switch, so a non-Throwable argument fails whatever the type.
        Throwable e = (Throwable) o;
        switch (type) {
            case 0:
                return BaseMenuViewModel$getGartaTixSuggestions$1.onSuggestionsError(e);
            default:
                return MenuPagerViewModel$onRemoveFavoriteClick$1$1.onRemoveFavoriteError(e);
        }
    }
}
