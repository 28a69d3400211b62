/*
 * Forwards one argument with the stored MenuPagerViewModel to one of six handlers chosen by type.
 * 0 and every value from 5 up take a Throwable, 1 and 2 unbox a Boolean for expanded and visible
 * changes, and 3 and 4 take a String for category and search query changes.
 */
package com.mobile.potbelly.ui.menu;

import kotlin.jvm.functions.Function1;

public final class MenuPagerEventHandler implements Function1 {
    public final int type;
    public final MenuPagerViewModel model;

    public MenuPagerEventHandler(MenuPagerViewModel model, int i1) {
        type = i1;
        this.model = model;
    }

    @Override
    public final Object invoke(Object o) {
        switch (type) {
            case 0:
                return MenuPagerViewModel$addQuickAddProduct$1$1.onAddProductError(model, (Throwable) o);
            case 1:
                {
                    // A null argument throws NullPointerException on unboxing in this branch and
                    // the next, while the String and Throwable casts let null through.
                    boolean booleanValue = (Boolean) o;
                    return MenuPagerScreenComposableKt.onExpandedChanged(model, booleanValue);
                }
            case 2:
                {
                    boolean booleanValue = (Boolean) o;
                    return MenuPagerScreenComposableKt.onVisibleChanged(model, booleanValue);
                }
            case 3:
                return MenuPagerStateConverterKt.onCategorySelected(model, (String) o);
            case 4:
                return MenuPagerStateConverterKt.onSearchQueryChanged(model, (String) o);
            default:
                return MenuPagerViewModel.onPagerError(model, (Throwable) o);
        }
    }
}
