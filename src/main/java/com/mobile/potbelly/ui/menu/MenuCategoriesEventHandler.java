/*
 * Forwards one argument and the stored BaseMenuViewModel to one of four handlers chosen by type. 0
 * and 1 unbox a Boolean for onLoadingChanged and onRefreshingChanged, and 2 passes a Throwable to
 * onSearchError.
 */
package com.mobile.potbelly.ui.menu;

import com.mobile.potbelly.ui.menu.categories.MenuCategoriesViewModel;

import kotlin.jvm.functions.Function1;

public final class MenuCategoriesEventHandler implements Function1 {
    public final int type;
    public final BaseMenuViewModel model;

    public MenuCategoriesEventHandler(BaseMenuViewModel model, int i) {
        type = i;
        this.model = model;
    }

    @Override
    public final Object invoke(Object o) {
        switch (type) {
            case 0:
                {
                    boolean booleanValue = (Boolean) o;
                    return BaseMenuViewModel$fetchMenuCategories$1$menuJob$1.onLoadingChanged(model, booleanValue);
                }
            case 1:
                {
                    boolean booleanValue = (Boolean) o;
                    return BaseMenuViewModel$fetchMenuCategories$1$menuJob$1.onRefreshingChanged(model, booleanValue);
                }
            case 2:
                return BaseMenuViewModel$searchRestaurantByExternalReference$1.onSearchError(model, (Throwable) o);
            default:
                // Only this branch narrows the model, so an instance with type 3 or above needs a
                // MenuCategoriesViewModel. The Boolean is passed without unboxing, so null reaches
                // onCategoriesFlagChanged instead of failing.
                return MenuCategoriesScreenComposableKt.onCategoriesFlagChanged((MenuCategoriesViewModel) model, (Boolean) o);
        }
    }
}
