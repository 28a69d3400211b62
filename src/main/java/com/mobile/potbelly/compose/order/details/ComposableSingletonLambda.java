/*
 * Gathers many stateless two-argument lambdas behind one Function2 class. These include composable
 * bodies taking a Composer and an Integer, preview no-op callbacks and a list key function. Only
 * classId is stored, so an instance carries no captured values. invoke casts both arguments to the
 * types the selected helper takes and returns its result. A wrong argument type or order fails
 * with ClassCastException.
 */
package com.mobile.potbelly.compose.order.details;

import com.mobile.potbelly.compose.cart.LoyaltyCardData;
import com.mobile.potbelly.compose.dialogs.permission.OrderTrackingDialogsPermissionType;
import com.mobile.potbelly.compose.order.location.ComposableSingletons$FavoriteRestaurantsScreenKt;
import com.mobile.potbelly.compose.order.location.ComposableSingletons$LocationScreenKt;
import com.mobile.potbelly.compose.order.location.ComposableSingletons$NearbyScreenKt;
import com.mobile.potbelly.compose.order.location.LocationScreenStateKt;
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel;
import com.mobile.potbelly.compose.order.location.search.ComposableSingletons$LocationSearchScreenKt;
import com.mobile.potbelly.compose.order.tracking.TrackOrderCustomerState;
import com.mobile.potbelly.compose.orderconfirmation.ComposableSingletons$OrderConfirmationFlybuyScreenKt;
import com.mobile.potbelly.compose.orderconfirmation.ComposableSingletons$OrderConfirmationScreenKt;
import com.mobile.potbelly.compose.orderconfirmation.OrderTrackingLocationPermissionState;
import com.mobile.potbelly.compose.orderconfirmation.OrderTrackingNotificationPermissionState;
import com.mobile.potbelly.compose.perk.offers.ComposableSingletons$PerksOffersScreenKt;
import com.mobile.potbelly.compose.perk.offers.ComposableSingletons$RedeemOffersBottomSheetKt;
import com.mobile.potbelly.compose.perk.offers.PerksOffersScreenKt;
import com.mobile.potbelly.compose.perk.rewards.ComposableSingletons$PerksProductSelectionBottomSheetKt;
import com.mobile.potbelly.compose.perk.rewards.ComposableSingletons$PerksRewardsScreenKt;
import com.mobile.potbelly.compose.perk.rewards.ComposableSingletons$RewardScanBottomSheetKt;

import kotlin.jvm.functions.Function2;

import s1.Composer;

import app.checkout2.DeliveryMode;

// Several two-argument lambdas share this class; classId selects which body runs.
public final class ComposableSingletonLambda implements Function2 {
    /**
     * Values 0 to 28 each map to one helper; 29 and every unlisted value take the default branch.
     */
    public final int classId;

    public ComposableSingletonLambda(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (classId) {
            case 0:
                // Composable entries like this one receive the Composer first and the Integer
                // second.
                return ComposableSingletons$DatePickerKt.datePickerContent((Composer) o, (Integer) o1);
            case 1:
                // Not every entry has the Composer, Integer shape: here both arguments are
                // Integers, and case 2 takes two Strings.
                return DatePickerKt.ignoreOrderTimePreviewArgs((Integer) o, (Integer) o1);
            case 2:
                return OrderDetailsScreenKt.orderDetailsPreviewPair((String) o, (String) o1);
            case 3:
                // The casts follow the callee's parameter order: HandoffOptions first,
                // DeliveryMode second.
                return OrderDetailsScreenKt.previewHandoffOptionAction((HandoffOptions) o, (DeliveryMode) o1);
            case 4:
                return ComposableSingletons$FavoriteRestaurantsScreenKt.invokeDefaultPreview((Composer) o, (Integer) o1);
            case 5:
                return ComposableSingletons$FavoriteRestaurantsScreenKt.favoriteRestaurantsContent((Composer) o, (Integer) o1);
            case 6:
                return ComposableSingletons$LocationScreenKt.invokeLocationScreenPreview((Composer) o, (Integer) o1);
            case 7:
                return ComposableSingletons$NearbyScreenKt.invokeNearbyScreenPreview((Composer) o, (Integer) o1);
            case 8:
                // Takes a Boolean second argument, as do cases 16 and 17.
                return LocationScreenStateKt.ignoreRestaurantWithFlag((RestaurantUIModel) o, (Boolean) o1);
            case 9:
                return ComposableSingletons$LocationSearchScreenKt.locationSearchScreenPreviewContent((Composer) o, (Integer) o1);
            case 10:
                // Cases 10, 13 and 15 take the Integer first and a TrackOrderCustomerState second,
                // so a caller that passes them the other way round fails at the cast.
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.noOpStatusChange((Integer) o, (TrackOrderCustomerState) o1);
            case 11:
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.flybuyScreenContent((Composer) o, (Integer) o1);
            case 12:
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.flybuyScreenPreview((Composer) o, (Integer) o1);
            case 13:
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.noOpCustomerStateChange((Integer) o, (TrackOrderCustomerState) o1);
            case 14:
                return ComposableSingletons$OrderConfirmationScreenKt.orderConfirmationPreview((Composer) o, (Integer) o1);
            case 15:
                return ComposableSingletons$OrderConfirmationScreenKt.noOpDeliveryStatusChange((Integer) o, (TrackOrderCustomerState) o1);
            case 16:
                return OrderTrackingLocationPermissionState.ignoreDialogTypeAndFlag((OrderTrackingDialogsPermissionType) o, (Boolean) o1);
            case 17:
                return OrderTrackingNotificationPermissionState.noOpDialogTypeFlag((OrderTrackingDialogsPermissionType) o, (Boolean) o1);
            case 18:
                return ComposableSingletons$PerksOffersScreenKt.perksOffersSkeletonItem((Composer) o, (Integer) o1);
            case 19:
                return ComposableSingletons$RedeemOffersBottomSheetKt.redeemOffersCloseItem((Composer) o, (Integer) o1);
            case 20:
                {
                    // Cases 20 and 21 receive LoyaltyCardData as the first argument but hand it to
                    // the callee second, after the Integer.
                    LoyaltyCardData data = (LoyaltyCardData) o;
                    return PerksOffersScreenKt.previewOfferNoOp((Integer) o1, data);
                }
            case 21:
                {
                    LoyaltyCardData data = (LoyaltyCardData) o;
                    return PerksOffersScreenKt.emptyPreviewOfferNoOp((Integer) o1, data);
                }
            case 22:
                // Here invoke's own order is Integer then LoyaltyCardData, the reverse of cases 20
                // and 21, so instances for these ids are not interchangeable even though all three
                // reach PerksOffersScreenKt.
                return PerksOffersScreenKt.offerItemKey((Integer) o, (LoyaltyCardData) o1);
            case 23:
                // Cases 23 to 28 are composable bodies from the perks product selection and
                // rewards screens, all with the Composer, Integer shape.
                return ComposableSingletons$PerksProductSelectionBottomSheetKt.PerksLogoImage((Composer) o, (Integer) o1);
            case 24:
                return ComposableSingletons$PerksRewardsScreenKt.AvailableRewardsSkeletonContent((Composer) o, (Integer) o1);
            case 25:
                return ComposableSingletons$PerksRewardsScreenKt.SpacerContent((Composer) o, (Integer) o1);
            case 26:
                return ComposableSingletons$PerksRewardsScreenKt.CoinRewardsSkeletonContent((Composer) o, (Integer) o1);
            case 27:
                return ComposableSingletons$PerksRewardsScreenKt.AvailableRewardsPreview((Composer) o, (Integer) o1);
            case 28:
                return ComposableSingletons$PerksRewardsScreenKt.CoinRewardsPreview((Composer) o, (Integer) o1);
            // Covers 29 and anything out of range, calling rewardScanContent.
            default:
                return ComposableSingletons$RewardScanBottomSheetKt.rewardScanContent((Composer) o, (Integer) o1);
        }
    }
}
