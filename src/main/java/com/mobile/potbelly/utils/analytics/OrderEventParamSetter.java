/*
 * Adapts the order, pickup, product, promo, purchase, cart and navigation setters on
 * AnalyticsModel to Kotlin's one-argument callback type. A case number and a LinkedHashMap are
 * fixed per instance. Each invoke casts the argument to String and passes it, with the map, to the
 * helper the number selects, then returns that helper's result. Instances sharing one map write
 * their separate fields into it.
 */
package com.mobile.potbelly.utils.analytics;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class OrderEventParamSetter implements Function1 {
    /**
     * Values 0 to 28 choose a listed case, and anything else, including negatives, reaches
     * UpdateOrderEvent.putDestinationText.
     */
    public final int switching_field;
    /**
     * The same map object is passed on every call, so every field this instance sets goes into it.
     */
    public final LinkedHashMap map;

    /**
     * Arguments are map then case number, matching the other LinkedHashMap-based setters.
     */
    public OrderEventParamSetter(LinkedHashMap linkedHashMap, int i) {
        this.switching_field = i;
        this.map = linkedHashMap;
    }

    /**
     * A non-String argument fails the cast with ClassCastException before any helper runs, and
     * null is passed through.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object destinationText) {
        // Example: case 9 sends invoke("Soups") to Product.putCategory(map, "Soups"). Cases 7 to
        // 10 cover the four Product fields, and cases 12 to 15 cover the four PromoItem fields.
        switch (this.switching_field) {
            case 0:
                return AnalyticsModel.OrderClickLocationDetailsEvent.putDestination(this.map, (String) destinationText);
            case 1:
                return AnalyticsModel.OrderClickLocationDetailsEvent.putDestinationText(this.map, (String) destinationText);
            case 2:
                return AnalyticsModel.OrderSelectPickupTypeEvent.putDestination(this.map, (String) destinationText);
            case 3:
                return AnalyticsModel.OrderSelectPickupTypeEvent.putDestinationText(this.map, (String) destinationText);
            case 4:
                return AnalyticsModel.PickUpArrivedButton.putLocationSelected(this.map, (String) destinationText);
            case 5:
                return AnalyticsModel.PickUpCompleteButton.putLocationSelected(this.map, (String) destinationText);
            case 6:
                return AnalyticsModel.PickUpStartedButtonEvent.putLocationSelected(this.map, (String) destinationText);
            case 7:
                return AnalyticsModel.Product.putProductId(this.map, (String) destinationText);
            case 8:
                return AnalyticsModel.Product.putBrand(this.map, (String) destinationText);
            case 9:
                return AnalyticsModel.Product.putCategory(this.map, (String) destinationText);
            case 10:
                return AnalyticsModel.Product.putVariant(this.map, (String) destinationText);
            case 11:
                return AnalyticsModel.ProfileClick.putDestinationText(this.map, (String) destinationText);
            case 12:
                return AnalyticsModel.PromoItem.putCreativeName(this.map, (String) destinationText);
            case 13:
                return AnalyticsModel.PromoItem.putPromotionId(this.map, (String) destinationText);
            case 14:
                return AnalyticsModel.PromoItem.putCampaignName(this.map, (String) destinationText);
            case 15:
                return AnalyticsModel.PromoItem.putVariantId(this.map, (String) destinationText);
            case 16:
                return AnalyticsModel.PurchaseEvent.putDestinationText(this.map, (String) destinationText);
            case 17:
                return AnalyticsModel.PurchaseEvent.putCoupon(this.map, (String) destinationText);
            case 18:
                return AnalyticsModel.RemoveFromCart.putLocationSelected(this.map, (String) destinationText);
            case 19:
                return AnalyticsModel.RemoveFromCart.putDestination(this.map, (String) destinationText);
            case 20:
                return AnalyticsModel.RemoveFromCart.putDestinationText(this.map, (String) destinationText);
            case 21:
                return AnalyticsModel.RewardGuidanceEvent.putCoupon(this.map, (String) destinationText);
            case 22:
                return AnalyticsModel.Search.putSearchTerm(this.map, (String) destinationText);
            case 23:
                return AnalyticsModel.TapUpsellItem.putLocationSelected(this.map, (String) destinationText);
            case 24:
                return AnalyticsModel.TapUpsellItem.putDestination(this.map, (String) destinationText);
            case 25:
                return AnalyticsModel.TapUpsellItem.putDestinationText(this.map, (String) destinationText);
            case 26:
                return AnalyticsModel.TapUpsellItem.putUpsellModalName(this.map, (String) destinationText);
            case 27:
                return AnalyticsModel.TopNavClick.putDestinationText(this.map, (String) destinationText);
            case 28:
                return AnalyticsModel.UpdateOrderEvent.putDestination(this.map, (String) destinationText);
            // Handles case 29 and every unlisted value, so an invalid number still writes through
            // this helper rather than throwing.
            default:
                return AnalyticsModel.UpdateOrderEvent.putDestinationText(this.map, (String) destinationText);
        }
    }
}
