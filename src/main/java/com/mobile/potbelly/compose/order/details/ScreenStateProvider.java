/*
 * Zero-argument callback that holds only a classId and returns the result of one of thirty static
 * no-argument functions. Ids 0 to 8 reach order-details preview helpers, and 9 and 10 read values
 * from OrderDetailsState. Ids 11 to 22 reach location state, location screen and location search
 * functions, and 23 and above reach the order confirmation screen. Nothing else is captured, so
 * two instances with the same classId behave identically.
 */
package com.mobile.potbelly.compose.order.details;

import com.mobile.potbelly.compose.order.location.LocationMapScreenState;
import com.mobile.potbelly.compose.order.location.LocationPermissionState;
import com.mobile.potbelly.compose.order.location.LocationScreenStateKt;
import com.mobile.potbelly.compose.order.location.NotificationPermissionState;
import com.mobile.potbelly.compose.order.location.search.ComposableSingletons$LocationSearchScreenKt;
import com.mobile.potbelly.compose.orderconfirmation.ComposableSingletons$OrderConfirmationFlybuyScreenKt;
import kotlin.jvm.functions.Function0;

public final class ScreenStateProvider implements Function0 {
    public final int classId;

    /**
     * No range check happens here. Any id above 28, and any negative id, runs noOpConfirm through
     * the default branch.
     */
    public ScreenStateProvider(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return OrderDetailsScreenKt.orderDetailsPreviewDefault();
            case 1:
                return OrderDetailsScreenKt.orderDetailsPreview();
            case 2:
                return OrderDetailsScreenKt.orderDetailsPreviewReset();
            case 3:
                return OrderDetailsScreenKt.orderDetailsPreviewDismiss();
            case 4:
                return OrderDetailsScreenKt.orderDetailsPreviewClose();
            case 5:
                return OrderDetailsScreenKt.OrderDetailsScreenPreview2();
            case 6:
                return OrderDetailsScreenKt.previewEmptyAction();
            case 7:
                return OrderDetailsScreenKt.orderDetailsPreviewStart();
            case 8:
                return OrderDetailsScreenKt.orderDetailsPreviewEmpty();
            case 9:
                // Cases 9 and 10 return the values of OrderDetailsState's static getters instead
                // of running a preview helper.
                return OrderDetailsState.getNoOpCallbackTwo();
            case 10:
                return OrderDetailsState.getNoOpCallbackOne();
            case 11:
                // Cases 11 to 20 reach the location map, location permission, location screen and
                // notification permission state functions, one per id.
                return LocationMapScreenState.defaultAction();
            case 12:
                return LocationPermissionState.noopSignal();
            case 13:
                return LocationPermissionState.noopTrigger();
            case 14:
                return LocationScreenStateKt.ignoreLocationScreenAction();
            case 15:
                return LocationScreenStateKt.ignoreLocationScreenDismiss();
            case 16:
                return LocationScreenStateKt.ignoreLocationFavoriteAction();
            case 17:
                return LocationScreenStateKt.ignoreNotificationDismiss();
            case 18:
                return LocationScreenStateKt.ignoreLocationPermissionAction();
            case 19:
                return LocationScreenStateKt.ignoreLocationPermissionDismiss();
            case 20:
                return NotificationPermissionState.emptyAction();
            case 21:
                return ComposableSingletons$LocationSearchScreenKt.noOpAction();
            case 22:
                return ComposableSingletons$LocationSearchScreenKt.noOpUnitAction();
            case 23:
                // Ids 23 to 28 and the default each map to one order confirmation function in a
                // fixed order. Callers depend on these numbers, so renumbering changes what
                // existing instances run.
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.noOpTrackOrder();
            case 24:
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.noOpContactStore();
            case 25:
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.noOpBack();
            case 26:
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.noOpRefresh();
            case 27:
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.noOpOpenDirections();
            case 28:
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.noOpDismiss();
            default:
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.noOpConfirm();
        }
    }
}
