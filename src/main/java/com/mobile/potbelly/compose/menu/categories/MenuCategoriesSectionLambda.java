/*
 * Defers composing a restaurant section, header or row until a composer is supplied. The five
 * captured values are the restaurant, the checked supplier, the click-enabled flag, the click
 * handler and the changed flags. They go unchanged to the composable the selector picks, with the
 * composer and unboxed int appended. Selector 0 draws the section, 1 the row, and any other value
 * the header.
 */
package com.mobile.potbelly.compose.menu.categories;

import app.catalog.Restaurant;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

import kotlin.jvm.functions.Function0;

public final class MenuCategoriesSectionLambda implements Function2 {
    // Picks which composable invoke calls.
    public final int $selector;
    public final Restaurant $restaurant;
    public final Function0 $isChecked;
    public final boolean $isClickEnabled;
    public final Function1 $onClick;
    public final int $$changed;

    /**
     * This constructor always fixes the selector at 2, which falls to the default branch, so it
     * only builds header calls.
     */
    public MenuCategoriesSectionLambda(Restaurant restaurant, Function0 function0, boolean z, Function1 function1, int i) {
        this.$selector = 2;
        this.$restaurant = restaurant;
        this.$isChecked = function0;
        this.$isClickEnabled = z;
        this.$onClick = function1;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.$selector) {
            case 0:
                {
                    Composer composer = (Composer) p0;
                    int intValue = ((Integer) p1).intValue();
                    return MenuCategoriesScreenKt.restaurantSection(this.$restaurant, this.$isChecked, this.$isClickEnabled, this.$onClick, this.$$changed, composer, intValue);
                }
            case 1:
                {
                    Composer composer = (Composer) p0;
                    int intValue = ((Integer) p1).intValue();
                    return MenuCategoriesScreenKt.restaurantSectionRow(this.$restaurant, this.$isChecked, this.$isClickEnabled, this.$onClick, this.$$changed, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) p0;
                    int intValue = ((Integer) p1).intValue();
                    return MenuCategoriesScreenKt.restaurantSectionHeader(this.$restaurant, this.$isChecked, this.$isClickEnabled, this.$onClick, this.$$changed, composer, intValue);
                }
        }
    }

    /**
     * In this general form the last int is the selector and the one before it the changed flags,
     * and the click handler comes before the checked supplier.
     */
    public MenuCategoriesSectionLambda(Restaurant restaurant, Function1 function1, Function0 function0, boolean z, int i, int i1) {
        this.$selector = i1;
        this.$restaurant = restaurant;
        this.$onClick = function1;
        this.$isChecked = function0;
        this.$isClickEnabled = z;
        this.$$changed = i;
    }
}
