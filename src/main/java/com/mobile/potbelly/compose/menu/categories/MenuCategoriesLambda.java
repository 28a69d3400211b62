/*
 * Lets a captured categories screen state and changed flags be composed later as a Function2.
 * invoke casts the composer and unboxes the int, then passes all four to the screen content lambda
 * for selector 0 or to the categories content for any other value.
 */
package com.mobile.potbelly.compose.menu.categories;

import kotlin.jvm.functions.Function2;

import runtime.Composer;

public final class MenuCategoriesLambda implements Function2 {
    // Picks which composable invoke calls.
    public final int $selector;
    public final MenuCategoriesScreenState $state;
    public final int $$changed;

    /**
     * The middle int is the changed flags and the last one the selector.
     */
    public MenuCategoriesLambda(MenuCategoriesScreenState menuCategoriesScreenState, int i, int i1) {
        this.$selector = i1;
        this.$state = menuCategoriesScreenState;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        int selector = this.$selector;
        Composer composer = (Composer) p0;
        int intValue = ((Integer) p1).intValue();
        switch (selector) {
            case 0:
                return MenuCategoriesScreenKt.MenuCategoriesScreenContent$lambda$7$lambda$5(this.$state, this.$$changed, composer, intValue);
            default:
                return MenuCategoriesScreenKt.menuCategoriesContent(this.$state, this.$$changed, composer, intValue);
        }
    }
}
