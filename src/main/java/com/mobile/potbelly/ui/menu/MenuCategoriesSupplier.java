/*
 * Binds a BaseMenuViewModel to a no-argument callback. It returns onCategoriesLoaded for type 0
 * and onCategoriesEmpty for any other value, both called with the stored model.
 */
package com.mobile.potbelly.ui.menu;

public final class MenuCategoriesSupplier implements dw.a_2 {
    public final int type;
    public final BaseMenuViewModel model;

    public MenuCategoriesSupplier(BaseMenuViewModel model, int i) {
        type = i;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return BaseMenuViewModel$fetchMenuCategories$1$menuJob$1.onCategoriesLoaded(model);
            default:
                return BaseMenuViewModel$fetchMenuCategories$1$menuJob$1.onCategoriesEmpty(model);
        }
    }
}
