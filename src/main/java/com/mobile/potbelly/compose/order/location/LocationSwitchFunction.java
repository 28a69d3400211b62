/*
 * Source and argument types depend on kind. Kinds 0 and 1 treat the source as a List and the
 * argument as an Integer, returning a restaurant key from FavoriteRestaurantsScreenKt or
 * NearbyScreenKt. Other kinds treat the source as a w2_2 and the argument as a CameraPositionState
 * for NearbyScreenKt.updateCameraPosition.
 */
package com.mobile.potbelly.compose.order.location;

import com.google.maps.android.compose.CameraPositionState;

import java.util.List;

import kotlin.jvm.functions.Function1;

import s1.w2_2;

public final class LocationSwitchFunction implements Function1 {
    // Selects which callback body this instance runs.
    public final int kind;
    /**
     * Must match the kind; a mismatch throws ClassCastException only when invoke() runs, not at
     * construction.
     */
    public final Object source;

    public LocationSwitchFunction(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.kind) {
            case 0: {
                List list = (List) this.source;
                return FavoriteRestaurantsScreenKt.restaurantKey((Integer) item, list);
            }
            case 1: {
                List list = (List) this.source;
                return NearbyScreenKt.restaurantItemKey((Integer) item, list);
            }
            default:
                w2_2 observableState = (w2_2) this.source;
                CameraPositionState cameraPositionState = (CameraPositionState) item;
                return NearbyScreenKt.updateCameraPosition(observableState, cameraPositionState);
        }
    }
}
