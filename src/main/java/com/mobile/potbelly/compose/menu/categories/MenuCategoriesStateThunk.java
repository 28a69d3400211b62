/*
 * Defers one of two content lambdas that read a captured categories screen state. Selector 0 calls
 * the first lambda and any other value calls the nested one.
 */
package com.mobile.potbelly.compose.menu.categories;

import kotlin.jvm.functions.Function0;

public final class MenuCategoriesStateThunk implements Function0 {
    // Picks which handler invoke calls.
    public final int $selector;
    public final MenuCategoriesScreenState state$delegate;

    public MenuCategoriesStateThunk(MenuCategoriesScreenState menuCategoriesScreenState, int i) {
        this.$selector = i;
        this.state$delegate = menuCategoriesScreenState;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // The non-zero test comes first, so only an exact 0 reaches the second call.
        return this.$selector != 0 ? MenuCategoriesScreenKt.MenuCategoriesScreenContent$lambda$52$lambda$51$lambda$49(this.state$delegate) : MenuCategoriesScreenKt.MenuCategoriesScreenContent$lambda$7(this.state$delegate);
    }
}
