/*
 * Defers a location-search view model step: applying a selected LocationQuery prediction or
 * running a text query. The one stored argument is cast to whichever type the caseIndex needs.
 */
package com.mobile.potbelly.ui.order.location.search;

import callbacks.Producer;

import places.LocationQuery;

public final class LocationSearchCallback implements Producer {
    public final int caseIndex;
    public final LocationSearchViewModel viewModel;
    public final Object argument;

    public LocationSearchCallback(LocationSearchViewModel locationSearchViewModel, Object obj, int i) {
        this.caseIndex = i;
        this.viewModel = locationSearchViewModel;
        this.argument = obj;
    }

    @Override // callbacks.Producer
    public final Object invoke() {
        Object obj = this.argument;
        // Index 0 casts to LocationQuery; any other index casts to String for the query.
        switch (this.caseIndex) {
            case 0:
                return LocationSearchViewModel$onPredictionSelected$1.applyPrediction(this.viewModel, (LocationQuery) obj);
            default:
                return LocationSearchViewModel$onQueryChanged$1.runQuery(this.viewModel, (String) obj);
        }
    }
}
