/*
 * Stateless three-argument function that passes two Boolean flags and a Restaurant to the
 * app-state helper's combine lambda.
 */
package com.mobile.potbelly.ui;

import dw.Function3;

import app.catalog.Restaurant;

public final class AppStateCombiner implements Function3 {
    public AppStateCombiner() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return PotbellyAppStateKt.combine$lambda$3$emptyActionWithFlags((Boolean) obj, (Boolean) obj2, (Restaurant) obj3);
    }
}
