/*
 * Wraps a stored callback so a screen helper receives it later: on invoke(), kind 0 forwards it to
 * FavoriteRestaurantsScreenKt.invokeSignIn, kind 1 to LocationScreenKt.invokeTabClick, and any
 * other kind to NearbyScreenKt.invokeMapCallback.
 */
package com.mobile.potbelly.compose.order.location;

import dw.a_2;

public final class LocationActionThunk implements a_2 {
    // Selects which callback body this instance runs.
    public final int kind;
    public final a_2 inner;

    public LocationActionThunk(a_2 function0, int kind) {
        this.kind = kind;
        this.inner = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FavoriteRestaurantsScreenKt.invokeSignIn(this.inner);
            case 1:
                return LocationScreenKt.invokeTabClick(this.inner);
            default:
                return NearbyScreenKt.invokeMapCallback(this.inner);
        }
    }
}
