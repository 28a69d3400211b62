/*
 * Maps a numeric lambdaId to one of thirty single-argument functions spread over permission
 * dialogs, order tracking dialogs, the home screens, suggestion data and contentful cards, so one
 * class can serve as many Function1 values. invoke casts the argument to the type the selected
 * function takes and returns that function's result. The class holds no state besides the id, so
 * the caller must pair each id with the argument type its branch expects.
 */
package com.mobile.potbelly.compose.dialogs.permission;

import com.mobile.potbelly.compose.home.AuthenticatedHomeScreenKt;
import com.mobile.potbelly.compose.home.ComposableSingletons$AuthenticatedHomeScreenKt;
import com.mobile.potbelly.compose.home.ComposableSingletons$GuestHomeScreenKt;
import com.mobile.potbelly.compose.home.HomeScreenStateKt;
import com.mobile.potbelly.compose.home.SuggestionData;
import com.mobile.potbelly.compose.home.cta.ComposableSingletons$ContentfulCardsCTAKt;
import com.mobile.potbelly.compose.home.model.RecentOrderUIModel;
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;
import com.mobile.potbelly.compose.order.tracking.TrackOrderCustomerState;
import com.mobile.potbelly.compose.order.tracking.statusdrawer.OrderStatusCTA;

import kotlin.jvm.functions.Function1;

import p3.e0_2;

// Single-argument lambda holder; lambdaId selects which lambda body runs.
public final class PermissionDialogSelectorFunction implements Function1 {
    /**
     * Ids 0 through 28 have named cases; 29 and any other number, including negative ones, reach
     * ignorePromoTextAction.
     */
    public final int lambdaId;

    public PermissionDialogSelectorFunction(int i) {
        lambdaId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casting happens at call time, so a mismatched argument, such as a Boolean passed with id
        // 0, throws ClassCastException here and not at construction.
        switch (lambdaId) {
            case 0:
                // Ids 0 to 4 call DialogsPermissionKt: four of them take a DialogsPermissionType,
                // and id 3 takes an e0_2.
                return DialogsPermissionKt.ignoreLocationTypeChange((DialogsPermissionType) obj);
            case 1:
                return DialogsPermissionKt.ignoreLocationRationaleType((DialogsPermissionType) obj);
            case 2:
                return DialogsPermissionKt.ignoreLocationType((DialogsPermissionType) obj);
            case 3:
                return DialogsPermissionKt.permissionsDialogSemantics((e0_2) obj);
            case 4:
                return DialogsPermissionKt.ignoreNotificationType((DialogsPermissionType) obj);
            case 5:
                // Ids 5 to 11 mirror that group for OrderTrackingDialogsPermissionKt, with e0_2
                // arguments at ids 8 and 10 and a Boolean at 11.
                return OrderTrackingDialogsPermissionKt.ignoreTrackingTypeChange((OrderTrackingDialogsPermissionType) obj);
            case 6:
                return OrderTrackingDialogsPermissionKt.ignoreTrackingRationaleType((OrderTrackingDialogsPermissionType) obj);
            case 7:
                return OrderTrackingDialogsPermissionKt.ignoreTrackingType((OrderTrackingDialogsPermissionType) obj);
            case 8:
                return OrderTrackingDialogsPermissionKt.trackingDialogSemantics((e0_2) obj);
            case 9:
                return OrderTrackingDialogsPermissionKt.ignoreTrackingNotificationType((OrderTrackingDialogsPermissionType) obj);
            case 10:
                return OrderTrackingDialogsPermissionKt.trackingRationaleSemantics((e0_2) obj);
            case 11:
                return OrderTrackingDialogsPermissionKt.ignoreTrackingToggle((Boolean) obj);
            case 12:
                // Ids 12 to 15 all take an e0_2 and call AuthenticatedHomeScreenKt.
                return AuthenticatedHomeScreenKt.homeScreenSemantics((e0_2) obj);
            case 13:
                return AuthenticatedHomeScreenKt.cartHomeContentSemantics((e0_2) obj);
            case 14:
                return AuthenticatedHomeScreenKt.cartOverlaySemantics((e0_2) obj);
            case 15:
                return AuthenticatedHomeScreenKt.locationSheetSemantics((e0_2) obj);
            case 16:
                // Ids 16 to 20 and 21 to 25 are parallel sets for the authenticated and guest
                // singletons, with the same argument order: TrackOrderCustomerState, two
                // RecentOrderUIModel, OrderStatusCTA, then Boolean.
                return ComposableSingletons$AuthenticatedHomeScreenKt.onTrackOrderState((TrackOrderCustomerState) obj);
            case 17:
                return ComposableSingletons$AuthenticatedHomeScreenKt.onRecentOrderSelected((RecentOrderUIModel) obj);
            case 18:
                return ComposableSingletons$AuthenticatedHomeScreenKt.onRecentOrderReordered((RecentOrderUIModel) obj);
            case 19:
                return ComposableSingletons$AuthenticatedHomeScreenKt.onOrderStatusCta((OrderStatusCTA) obj);
            case 20:
                return ComposableSingletons$AuthenticatedHomeScreenKt.onBooleanChange((Boolean) obj);
            case 21:
                return ComposableSingletons$GuestHomeScreenKt.onTrackOrderState((TrackOrderCustomerState) obj);
            case 22:
                return ComposableSingletons$GuestHomeScreenKt.onRecentOrderSelected((RecentOrderUIModel) obj);
            case 23:
                return ComposableSingletons$GuestHomeScreenKt.onRecentOrderReordered((RecentOrderUIModel) obj);
            case 24:
                return ComposableSingletons$GuestHomeScreenKt.onOrderStatusCta((OrderStatusCTA) obj);
            case 25:
                return ComposableSingletons$GuestHomeScreenKt.onBooleanChange((Boolean) obj);
            case 26:
                // Ids 26 and 27 both take a Boolean, and id 28 takes a MenuProductUIModel.
                return HomeScreenStateKt.noOpBooleanCallback((Boolean) obj);
            case 27:
                return SuggestionData.onReorderChange((Boolean) obj);
            case 28:
                return SuggestionData.onProductSelected((MenuProductUIModel) obj);
            default:
                // The default branch expects a String.
                return ComposableSingletons$ContentfulCardsCTAKt.ignorePromoTextAction((String) obj);
        }
    }
}
