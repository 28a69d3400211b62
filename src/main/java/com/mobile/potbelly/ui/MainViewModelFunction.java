/*
 * Routes one-argument callbacks to MainActivityViewModel handlers for token authentication results
 * and basket restaurant validation, sharing one captured view model.
 */
package com.mobile.potbelly.ui;

import app.catalog.Restaurant;

import app.entity.AuthenticationToken;

import kotlin.jvm.functions.Function1;

public final class MainViewModelFunction implements Function1 {
    public final int $this_checkoutTracker;
    public final MainActivityViewModel $this_invoke;

    public MainViewModelFunction(MainActivityViewModel mainActivityViewModel, int i) {
        this.$this_checkoutTracker = i;
        this.$this_invoke = mainActivityViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 takes an AuthenticationToken for success, 1 takes a Throwable for failure, and any
        // other value takes a Restaurant; an argument of another type throws on the cast.
        switch (this.$this_checkoutTracker) {
            case 0:
                return MainActivityViewModel$authenticateTokenAsync$1.onAuthenticationSuccess(this.$this_invoke, (AuthenticationToken) obj);
            case 1:
                return MainActivityViewModel$authenticateTokenAsync$1.onAuthenticationFailure(this.$this_invoke, (Throwable) obj);
            default:
                return MainActivityViewModel$validateBasketInformation$1$1.invoke$lambda$23$0(this.$this_invoke, (Restaurant) obj);
        }
    }
}
