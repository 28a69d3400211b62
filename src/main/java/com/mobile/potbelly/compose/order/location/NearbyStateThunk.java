/*
 * Defers one of three calls on a stored w2_2 until invoke(): kind 0 calls selectCameraPosition on
 * NearbyScreenKt$NearbyScreen$2$1, kind 1 calls NearbyScreenKt.buildCameraPosition, and other
 * kinds call NearbyScreenKt.countNearbyRestaurants.
 */
package com.mobile.potbelly.compose.order.location;

import dw.a_2;

import s1.w2_2;

public final class NearbyStateThunk implements a_2 {
    // Selects which callback body this instance runs.
    public final int kind;
    public final w2_2 state;

    public NearbyStateThunk(w2_2 observableState, int kind) {
        this.kind = kind;
        this.state = observableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NearbyScreenKt$NearbyScreen$2$1.selectCameraPosition(this.state);
            case 1:
                return NearbyScreenKt.buildCameraPosition(this.state);
            default:
                return NearbyScreenKt.countNearbyRestaurants(this.state);
        }
    }
}
