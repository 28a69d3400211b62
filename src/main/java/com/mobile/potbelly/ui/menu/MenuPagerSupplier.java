/*
 * Binds a MenuPagerViewModel to a no-argument callback. Type 0 returns
 * MenuPagerViewModel$4.collectPagerState and any other value returns onPagerClick, each called
 * with the stored model.
 */
package com.mobile.potbelly.ui.menu;

public final class MenuPagerSupplier implements dw.a_2 {
    public final int type;
    public final MenuPagerViewModel model;

    public MenuPagerSupplier(MenuPagerViewModel model, int i) {
        type = i;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return MenuPagerViewModel$4.collectPagerState(model);
            default:
                return MenuPagerStateConverterKt.onPagerClick(model);
        }
    }
}
