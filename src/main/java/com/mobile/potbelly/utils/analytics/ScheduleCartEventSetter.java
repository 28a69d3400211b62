/*
 * Routes a String to one of the UpdateScheduleOrder, UpsellAddedToCart, ViewCartEvent or
 * ViewUpsellModal setters. The map and case number held by the instance choose the target. invoke
 * casts its argument to String, so non-String values throw ClassCastException. It returns whatever
 * the chosen helper returns.
 */
package com.mobile.potbelly.utils.analytics;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class ScheduleCartEventSetter implements Function1 {
    /**
     * Only 0 to 15 are listed. Every other value, negative included, selects
     * ViewUpsellModal.putUpsellItemName.
     */
    public final int switching_field;
    public final LinkedHashMap map;

    public ScheduleCartEventSetter(LinkedHashMap linkedHashMap, int i) {
        this.switching_field = i;
        this.map = linkedHashMap;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object destinationText) {
        // Example: case 9 sends invoke("FREECHIPS") to ViewCartEvent.putCoupon(map, "FREECHIPS").
        // Each event owns a consecutive block of numbers.
        switch (this.switching_field) {
            case 0:
                return AnalyticsModel.UpdateScheduleOrder.putLocationSelected(this.map, (String) destinationText);
            case 1:
                return AnalyticsModel.UpdateScheduleOrder.putCoupon(this.map, (String) destinationText);
            case 2:
                return AnalyticsModel.UpdateScheduleOrder.putDestination(this.map, (String) destinationText);
            case 3:
                return AnalyticsModel.UpdateScheduleOrder.putDestinationText(this.map, (String) destinationText);
            case 4:
                return AnalyticsModel.UpsellAddedToCart.putLocationSelected(this.map, (String) destinationText);
            case 5:
                return AnalyticsModel.UpsellAddedToCart.putDestination(this.map, (String) destinationText);
            case 6:
                return AnalyticsModel.UpsellAddedToCart.putDestinationText(this.map, (String) destinationText);
            case 7:
                return AnalyticsModel.UpsellAddedToCart.putUpsellModalName(this.map, (String) destinationText);
            case 8:
                return AnalyticsModel.ViewCartEvent.putLocationSelected(this.map, (String) destinationText);
            case 9:
                return AnalyticsModel.ViewCartEvent.putCoupon(this.map, (String) destinationText);
            case 10:
                return AnalyticsModel.ViewCartEvent.putDestination(this.map, (String) destinationText);
            case 11:
                return AnalyticsModel.ViewCartEvent.putDestinationText(this.map, (String) destinationText);
            case 12:
                return AnalyticsModel.ViewUpsellModal.putLocationSelected(this.map, (String) destinationText);
            case 13:
                return AnalyticsModel.ViewUpsellModal.putDestination(this.map, (String) destinationText);
            case 14:
                return AnalyticsModel.ViewUpsellModal.putDestinationText(this.map, (String) destinationText);
            case 15:
                return AnalyticsModel.ViewUpsellModal.putUpsellModalName(this.map, (String) destinationText);
            // Also serves as case 16, the only ViewUpsellModal setter without its own number.
            default:
                return AnalyticsModel.ViewUpsellModal.putUpsellItemName(this.map, (String) destinationText);
        }
    }
}
