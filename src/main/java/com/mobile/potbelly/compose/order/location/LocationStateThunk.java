/*
 * Defers a tab switch on the shared LocationScreenState: invoke() passes the state to
 * LocationScreenKt.selectMapTab for kind 0 and to selectFavoriteTab for every other kind.
 */
package com.mobile.potbelly.compose.order.location;

import dw.a_2;

public final class LocationStateThunk implements a_2 {
    // Selects which callback body this instance runs.
    public final int kind;
    public final LocationScreenState state;

    public LocationStateThunk(LocationScreenState locationScreenState, int kind) {
        this.kind = kind;
        this.state = locationScreenState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LocationScreenKt.selectMapTab(this.state);
            default:
                return LocationScreenKt.selectFavoriteTab(this.state);
        }
    }
}
