/*
 * Exposes the RewardGuidanceModalEvent setters and the basic restaurant-name setter as a
 * one-argument Kotlin callback over a Map fixed at construction. Cases 0 to 2 pick the modal
 * helpers, and any other number picks putRestaurantNameForBasic.
 */
package com.mobile.potbelly.utils.analytics;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ModalEventDispatcher implements Function1 {
    public final int switching_field;
    public final Map map;

    public ModalEventDispatcher(int i, Map map) {
        this.switching_field = i;
        this.map = map;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // These helpers take the String first and the map second, the reverse of the other setter
        // classes here.
        Map map = this.map;
        switch (this.switching_field) {
            case 0:
                return AnalyticsModel.RewardGuidanceModalEvent.putModalType((String) obj, map);
            case 1:
                return AnalyticsModel.RewardGuidanceModalEvent.putModalTitle((String) obj, map);
            case 2:
                return AnalyticsModel.RewardGuidanceModalEvent.putModalContent((String) obj, map);
            default:
                return PotbellyAnalytics.putRestaurantNameForBasic((String) obj, map);
        }
    }
}
