/*
 * Routes one argument plus the stored HomeViewModel to a handler chosen by type. 0 expects a
 * Boolean for onFlagChanged, 1 a Throwable for onRestaurantError, and any other value a Restaurant
 * for onRestaurantResult.
 */
package com.mobile.potbelly.ui.home;

import kotlin.jvm.functions.Function1;

import app.catalog.Restaurant;

public final class HomeEventHandler implements Function1 {
    public final int type;
    public final HomeViewModel model;

    public HomeEventHandler(HomeViewModel model, int i) {
        type = i;
        this.model = model;
    }

    @Override
    public final Object invoke(Object o) {
        switch (type) {
            case 0:
                {
                    // Unboxing a null argument throws NullPointerException here, whereas the
                    // reference casts in the other branches let null through to the handler.
                    boolean booleanValue = (Boolean) o;
                    return HomeComposableKt.onFlagChanged(model, booleanValue);
                }
            case 1:
                return HomeViewModel.onRestaurantError(model, (Throwable) o);
            default:
                return HomeViewModel.onRestaurantResult(model, (Restaurant) o);
        }
    }
}
