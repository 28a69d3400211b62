/*
 * Captures a StoreDetailsState and a restaurant so that a no-argument dw.a_2 call triggers the
 * in-shop click for classId 0, or the drive-thru click for any other id.
 */
package com.mobile.potbelly.compose.order.location.store;

import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel;

public final class StoreDetailsSupplier implements dw.a_2 {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final RestaurantUIModel restaurant;
    public final StoreDetailsState state;

    public StoreDetailsSupplier(StoreDetailsState storeDetailsState, RestaurantUIModel restaurantUIModel, int classId) {
        this.classId = classId;
        this.state = storeDetailsState;
        this.restaurant = restaurantUIModel;
    }

    @Override // dw.a_2
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return StoreDetailsScreenKt.triggerInShopClick(this.state, this.restaurant);
            default:
                // Negative ids and ids above 1 land here too.
                return StoreDetailsScreenKt.triggerDriveThruClick(this.state, this.restaurant);
        }
    }
}
