/*
 * Forwards a tapped restaurant model to the store-details view model as an in-shop or drive-thru
 * choice. The calls are made for their effect, and Unit is returned to satisfy Function1.
 */
package com.mobile.potbelly.ui.order.location.store;

import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoreDetailsMapper implements Function1 {
    public final int caseIndex;
    public final StoreDetailsViewModel viewModel;

    public StoreDetailsMapper(StoreDetailsViewModel storeDetailsViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = storeDetailsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Index 0 is in-shop; every other index is drive-thru.
        switch (this.caseIndex) {
            case 0:
                this.viewModel.onInShopClick((RestaurantUIModel) obj);
                return Unit.INSTANCE;
            default:
                this.viewModel.onDriveThruClick((RestaurantUIModel) obj);
                return Unit.INSTANCE;
        }
    }
}
