/*
 * Turns per-event static setters on AnalyticsModel into Kotlin one-argument callbacks that take a
 * String. Each instance is bound at construction to one parameter map and one case number. invoke
 * uses the number to choose a helper and passes it that map and the argument. Instances built on
 * the same LinkedHashMap share the map object, so callbacks for several fields of one event all
 * feed the same map.
 */
package com.mobile.potbelly.utils.analytics;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class EventParamSetter implements Function1 {
    /**
     * Picks the helper in invoke. Values 0 to 28 map to the listed cases, and any other value,
     * negative or 29 and up, goes to the default branch.
     */
    public final int switching_field;
    /**
     * Stored by reference and never reassigned, so every call hands the helper this same map
     * object.
     */
    public final LinkedHashMap map;

    /**
     * The map comes first and the case number second. The two types differ, so swapping them at a
     * call site does not compile.
     */
    public EventParamSetter(LinkedHashMap linkedHashMap, int i) {
        this.switching_field = i;
        this.map = linkedHashMap;
    }

    /**
     * The argument is cast to String before any helper runs. A non-String throws
     * ClassCastException, while null passes the cast. The helper's return value is returned
     * unchanged.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object destinationText) {
        // Example: an instance built with case 3 routes invoke("SAVE10") to
        // BeginCheckoutEvent.putCoupon(map, "SAVE10"). Several events have setters with the same
        // name, so the number alone decides which event's helper runs.
        switch (this.switching_field) {
            case 0:
                return AnalyticsModel.AddPaymentMethodEvent.putDestinationText(this.map, (String) destinationText);
            case 1:
                return AnalyticsModel.AddToCard.putLocationSelected(this.map, (String) destinationText);
            case 2:
                return AnalyticsModel.BeginCheckoutEvent.putDestinationText(this.map, (String) destinationText);
            case 3:
                return AnalyticsModel.BeginCheckoutEvent.putCoupon(this.map, (String) destinationText);
            case 4:
                return AnalyticsModel.BeginEditItem.putLocationSelected(this.map, (String) destinationText);
            case 5:
                return AnalyticsModel.BeginEditItem.putItemName(this.map, (String) destinationText);
            case 6:
                return AnalyticsModel.BottomNavClick.putDestinationText(this.map, (String) destinationText);
            case 7:
                return AnalyticsModel.ChangeOrderDetails.putLocationSelected(this.map, (String) destinationText);
            case 8:
                return AnalyticsModel.ChangeOrderDetails.putDestination(this.map, (String) destinationText);
            case 9:
                return AnalyticsModel.ChangeOrderDetails.putDestinationText(this.map, (String) destinationText);
            case 10:
                return AnalyticsModel.CheckoutChangePaymentEvent.putDestinationText(this.map, (String) destinationText);
            case 11:
                return AnalyticsModel.CheckoutChangePaymentEvent.putCoupon(this.map, (String) destinationText);
            case 12:
                return AnalyticsModel.CheckoutFasterToggledEvent.putDestinationText(this.map, (String) destinationText);
            case 13:
                return AnalyticsModel.CheckoutFasterToggledEvent.putCoupon(this.map, (String) destinationText);
            case 14:
                return AnalyticsModel.ConfirmPaymentCheckoutEvent.putDestinationText(this.map, (String) destinationText);
            case 15:
                return AnalyticsModel.ConfirmPaymentCheckoutEvent.putCoupon(this.map, (String) destinationText);
            case 16:
                return AnalyticsModel.ConfirmUserCheckoutEvent.putDestinationText(this.map, (String) destinationText);
            case 17:
                return AnalyticsModel.ConfirmUserCheckoutEvent.putCoupon(this.map, (String) destinationText);
            case 18:
                return AnalyticsModel.ContinueToMenuEvent.putDestination(this.map, (String) destinationText);
            case 19:
                return AnalyticsModel.ContinueToMenuEvent.putDestinationText(this.map, (String) destinationText);
            case 20:
                return AnalyticsModel.CustomizeItemEvent.putPreviousSelection(this.map, (String) destinationText);
            case 21:
                return AnalyticsModel.EditItemInCart.putLocationSelected(this.map, (String) destinationText);
            case 22:
                return AnalyticsModel.EditItemInCart.putDestination(this.map, (String) destinationText);
            case 23:
                return AnalyticsModel.EditItemInCart.putDestinationText(this.map, (String) destinationText);
            case 24:
                return AnalyticsModel.EnterPromoCode.putLocationSelected(this.map, (String) destinationText);
            case 25:
                return AnalyticsModel.EnterPromoCode.putCoupon(this.map, (String) destinationText);
            case 26:
                return AnalyticsModel.EnterPromoCode.putDestination(this.map, (String) destinationText);
            case 27:
                return AnalyticsModel.EnterPromoCode.putDestinationText(this.map, (String) destinationText);
            case 28:
                return AnalyticsModel.LocationAddToFavoritesEvent.putLocationSelected(this.map, (String) destinationText);
            // Takes 29 and every value outside 0 to 28, so an out-of-range number still runs this
            // helper instead of throwing.
            default:
                return AnalyticsModel.LocationClickStoreDetailsEvent.putLocationSelected(this.map, (String) destinationText);
        }
    }
}
