/*
 * Stores a BaseViewModel and one untyped argument, casting both on each call to the types the
 * selected branch needs. Type 0 expects BaseMenuViewModel with a String, 1 and 2 a
 * MenuPagerViewModel with a MenuProductUIModel or MenuFavoriteUIModel, and any other value a
 * MenuDelegateImpl with an a_2.
 */
package com.mobile.potbelly.ui.menu;

import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;
import com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel;
import com.mobile.potbelly.ui.BaseViewModel;

public final class MenuActionSupplier implements dw.a_2 {
    public final int type;
    public final BaseViewModel model;
    /**
     * Its runtime type, like that of model, must match the branch chosen by type. The casts run
     * only inside invoke, so a mismatch throws ClassCastException at call time, not at
     * construction.
     */
    public final Object argument;

    public MenuActionSupplier(BaseViewModel model, Object argument, int i) {
        type = i;
        this.model = model;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return BaseMenuViewModel$searchRestaurantByExternalReference$1.onRestaurantFound((BaseMenuViewModel) model, (String) argument);
            case 1:
                return MenuPagerViewModel$addQuickAddProduct$1$1.onProductAdded((MenuPagerViewModel) model, (MenuProductUIModel) argument);
            case 2:
                return MenuPagerViewModel$onRemoveFavoriteClick$1$1.onFavoriteRemoved((MenuPagerViewModel) model, (MenuFavoriteUIModel) argument);
            default:
                return MenuDelegateImpl.runAction((MenuDelegateImpl) model, (dw.a_2) argument);
        }
    }
}
