/*
 * Holds a restaurant and a selection callback and, on invoke, passes both to one of two screen
 * content lambdas. The selector is never passed in, because the constructor used fixes it.
 */
package com.mobile.potbelly.compose.menu.categories;

import app.catalog.Restaurant;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

public final class MenuCategoriesThunk implements Function0 {
    // Picks which handler invoke calls.
    public final int $selector;
    public final Restaurant items$delegate;
    public final Function1 $onSelect;

    /**
     * Putting the restaurant first sets selector 1, the default branch.
     */
    public MenuCategoriesThunk(Restaurant restaurant, Function1 function1) {
        this.$selector = 1;
        this.items$delegate = restaurant;
        this.$onSelect = function1;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.$selector) {
            case 0:
                {
                    Function1 onSelect = this.$onSelect;
                    return MenuCategoriesScreenKt.MenuCategoriesScreenContent$lambda$42$lambda$14$lambda$13(this.items$delegate, onSelect);
                }
            default:
                return MenuCategoriesScreenKt.MenuCategoriesScreenContent$lambda$11$lambda$10(this.items$delegate, this.$onSelect);
        }
    }

    /**
     * Putting the callback first sets selector 0, the nested content lambda.
     */
    public MenuCategoriesThunk(Function1 function1, Restaurant restaurant) {
        this.$selector = 0;
        this.$onSelect = function1;
        this.items$delegate = restaurant;
    }
}
