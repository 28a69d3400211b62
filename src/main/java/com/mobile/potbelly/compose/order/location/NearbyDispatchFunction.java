/*
 * Routes a single argument to one of thirty distinct handlers spread over nearby, notification
 * permission, location search, store details, order tracking progress bar and order confirmation
 * code. The only state is kind, which is final, so one instance always calls the same handler.
 * Each branch casts the argument to the type its handler expects, so a wrong type throws
 * ClassCastException before any handler runs. Every branch returns the handler's result unchanged.
 */
package com.mobile.potbelly.compose.order.location;

import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel;
import com.mobile.potbelly.compose.order.location.search.ComposableSingletons$LocationSearchScreenKt;
import com.mobile.potbelly.compose.order.location.search.LocationSearchScreenKt;
import com.mobile.potbelly.compose.order.location.store.StoreDetailsScreenKt;
import com.mobile.potbelly.compose.order.tracking.TrackOrderCustomerState;
import com.mobile.potbelly.compose.order.tracking.progressbar.OrderTrackingProgressBarKt;
import com.mobile.potbelly.compose.order.tracking.progressbar.OrderTrackingProgressBarState;
import com.mobile.potbelly.compose.orderconfirmation.ComposableSingletons$OrderConfirmationFlybuyScreenKt;

import k4.r_2;

import kotlin.jvm.functions.Function1;

import p3.e0_2;

public final class NearbyDispatchFunction implements Function1 {
    // Selects which callback body this instance runs.
    public final int kind;

    /**
     * No range check is made: kind is used as given, and any value outside 0 through 28 falls to
     * the default branch.
     */
    public NearbyDispatchFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object item) {
        e0_2 itemScope;
        Boolean bool;
        RestaurantUIModel restaurant;
        TrackOrderCustomerState state;
        switch (this.kind) {
            // Kinds 0 to 4 each pass the argument, cast to e0_2, to a different NearbyScreenKt
            // helper.
            case 0:
                return NearbyScreenKt.clearEmptyStateSemantics((e0_2) item);
            case 1:
                return NearbyScreenKt.applyEmptyStateSemantics((e0_2) item);
            case 2:
                return NearbyScreenKt.applyEmptyStateHeading((e0_2) item);
            case 3:
                return NearbyScreenKt.emptyLocationSemantics((e0_2) item);
            case 4:
                return NearbyScreenKt.applyLocationSemantics((e0_2) item);
            // Kind 5 is the only branch that goes to NotificationPermissionState; a null argument
            // passes the Boolean cast and reaches the handler as null.
            case 5:
                bool = (Boolean) item;
                return NotificationPermissionState.emptyBooleanAction(bool);
            // Kinds 6 to 9 serve the location search screen: kind 6 takes a String, kind 7 an
            // ac.a_2, and kinds 8 and 9 an e0_2.
            case 6:
                return ComposableSingletons$LocationSearchScreenKt.onTextIgnored((String) item);
            case 7:
                ac.a_2 query = (ac.a_2) item;
                return ComposableSingletons$LocationSearchScreenKt.ignoreArgumentAction(query);
            case 8:
                itemScope = (e0_2) item;
                return LocationSearchScreenKt.emptySemantics(itemScope);
            case 9:
                itemScope = (e0_2) item;
                return LocationSearchScreenKt.mergeSemanticsDescendants(itemScope);
            // Kinds 10 and 11 serve the store details screen, taking an e0_2 and a
            // RestaurantUIModel respectively.
            case 10:
                itemScope = (e0_2) item;
                return StoreDetailsScreenKt.applyMapContainerSemantics(itemScope);
            case 11:
                restaurant = (RestaurantUIModel) item;
                return StoreDetailsScreenKt.ignoreRestaurantSelection(restaurant);
            // Kinds 12 to 21 all go to order tracking progress bar code, but they mix
            // TrackOrderCustomerState (12, 13, 15 and 21), r_2 (14) and e0_2 (16 to 20), so the
            // argument type cannot be assumed from the range.
            case 12:
                state = (TrackOrderCustomerState) item;
                return OrderTrackingProgressBarKt.createdPreviewStateCallback(state);
            case 13:
                state = (TrackOrderCustomerState) item;
                return OrderTrackingProgressBarKt.readyPreviewStateCallback(state);
            case 14:
                r_2 constraintScope = (r_2) item;
                return OrderTrackingProgressBarKt.decoupledConstraintsCallback(constraintScope);
            case 15:
                state = (TrackOrderCustomerState) item;
                return OrderTrackingProgressBarKt.preparingPreviewStateCallback(state);
            case 16:
                itemScope = (e0_2) item;
                return OrderTrackingProgressBarKt.checkboxRootSemantics(itemScope);
            case 17:
                itemScope = (e0_2) item;
                return OrderTrackingProgressBarKt.checkboxBoxSemantics(itemScope);
            case 18:
                itemScope = (e0_2) item;
                return OrderTrackingProgressBarKt.checkboxFirstSemantics(itemScope);
            case 19:
                itemScope = (e0_2) item;
                return OrderTrackingProgressBarKt.checkboxThirdSemantics(itemScope);
            case 20:
                itemScope = (e0_2) item;
                return OrderTrackingProgressBarKt.checkboxSecondSemantics(itemScope);
            // Kind 21 targets OrderTrackingProgressBarState rather than
            // OrderTrackingProgressBarKt.
            case 21:
                state = (TrackOrderCustomerState) item;
                return OrderTrackingProgressBarState.ignoreStateChange(state);
            // Kinds 22 to 28 and the default each take a Boolean and call a different
            // ComposableSingletons$OrderConfirmationFlybuyScreenKt handler.
            case 22:
                bool = (Boolean) item;
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.noOpSelectToggle(bool);
            case 23:
                bool = (Boolean) item;
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.noOpMarkDone(bool);
            case 24:
                bool = (Boolean) item;
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.noOpHighlightToggle(bool);
            case 25:
                bool = (Boolean) item;
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.noOpSwitchOn(bool);
            case 26:
                bool = (Boolean) item;
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.noOpExpandToggle(bool);
            case 27:
                bool = (Boolean) item;
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.noOpSwitchOff(bool);
            case 28:
                bool = (Boolean) item;
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.noOpEnableToggle(bool);
            // Reached by kind 29 and by every kind above 28 or below 0, all of which call
            // noOpVisibilityToggle.
            default:
                bool = (Boolean) item;
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.noOpVisibilityToggle(bool);
        }
    }
}
