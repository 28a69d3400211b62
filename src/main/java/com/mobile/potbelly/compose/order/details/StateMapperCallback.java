/*
 * One-argument callback that holds only a classId and passes its argument, cast to the type its
 * target expects, to one of thirty static functions. Ids 0 to 2 reach order-details preview
 * handlers, 3 and 4 favorite-restaurants semantics, 5 to 11 location background and foreground
 * permission state, 12 and 13 location screen tab semantics, and 14 and above location screen
 * state handlers. Depending on classId, the argument must be a String, HandoffOptions, e0_2,
 * DialogsPermissionType, Boolean or RestaurantUIModel.
 */
package com.mobile.potbelly.compose.order.details;

import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionType;
import com.mobile.potbelly.compose.order.location.FavoriteRestaurantsScreenKt;
import com.mobile.potbelly.compose.order.location.LocationBackgroundPermissionState;
import com.mobile.potbelly.compose.order.location.LocationPermissionState;
import com.mobile.potbelly.compose.order.location.LocationScreenKt;
import com.mobile.potbelly.compose.order.location.LocationScreenStateKt;
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel;
import kotlin.jvm.functions.Function1;
import p3.e0_2;

public final class StateMapperCallback implements Function1 {
    public final int classId;

    /**
     * Callers must pair the id with the matching argument type. A mismatch, such as a String for
     * classId 7, throws ClassCastException when invoke runs.
     */
    public StateMapperCallback(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Casting null succeeds for any reference type, so a null argument reaches the target
        // unchanged; what happens next depends on that target.
        switch (this.classId) {
            case 0:
                return OrderDetailsScreenKt.previewStringAction((String) obj);
            case 1:
                return OrderDetailsScreenKt.orderDetailsPreviewSelectText((String) obj);
            case 2:
                return OrderDetailsScreenKt.orderDetailsPreviewHandoff((HandoffOptions) obj);
            case 3:
                return FavoriteRestaurantsScreenKt.emptyStateSemantics((e0_2) obj);
            case 4:
                return FavoriteRestaurantsScreenKt.invokeSemanticsAction((e0_2) obj);
            case 5:
                return LocationBackgroundPermissionState.noOpPermissionType((DialogsPermissionType) obj);
            case 6:
                return LocationBackgroundPermissionState.noOpPermissionTypeUpdate((DialogsPermissionType) obj);
            case 7:
                // Boolean arguments are passed boxed rather than unboxed, so unlike the toggle
                // callback these branches do not themselves fail on null.
                return LocationBackgroundPermissionState.noOpBoolean((Boolean) obj);
            case 8:
                return LocationPermissionState.noopPermissionTypeListener((DialogsPermissionType) obj);
            case 9:
                return LocationPermissionState.noopPermissionTypeCallback((DialogsPermissionType) obj);
            case 10:
                return LocationPermissionState.noopPermissionTypeAction((DialogsPermissionType) obj);
            case 11:
                return LocationPermissionState.noopBooleanCallback((Boolean) obj);
            case 12:
                return LocationScreenKt.tabSemanticsClearFirst((e0_2) obj);
            case 13:
                return LocationScreenKt.tabSemanticsClearSecond((e0_2) obj);
            case 14:
                return LocationScreenStateKt.ignoreLocationPermissionGrant((Boolean) obj);
            case 15:
                return LocationScreenStateKt.ignoreRestaurantUpdate((RestaurantUIModel) obj);
            case 16:
                return LocationScreenStateKt.ignoreRestaurantModelAction((RestaurantUIModel) obj);
            case 17:
                return LocationScreenStateKt.ignoreBackgroundPermissionRequest((Boolean) obj);
            case 18:
                return LocationScreenStateKt.ignoreBackgroundPermissionResult((Boolean) obj);
            case 19:
                return LocationScreenStateKt.ignoreBackgroundPermissionGrant((Boolean) obj);
            case 20:
                return LocationScreenStateKt.ignoreNotificationToggle((Boolean) obj);
            case 21:
                return LocationScreenStateKt.ignoreNotificationDialogAction((DialogsPermissionType) obj);
            case 22:
                return LocationScreenStateKt.ignoreLocationPermissionToggle((Boolean) obj);
            case 23:
                return LocationScreenStateKt.ignoreNotificationPromptResult((Boolean) obj);
            case 24:
                return LocationScreenStateKt.ignoreNotificationPermissionResult((Boolean) obj);
            case 25:
                return LocationScreenStateKt.ignoreLocationPermissionResult((Boolean) obj);
            case 26:
                return LocationScreenStateKt.ignoreBluetoothPermissionResult((Boolean) obj);
            case 27:
                return LocationScreenStateKt.ignoreBluetoothDialogAction((DialogsPermissionType) obj);
            case 28:
                return LocationScreenStateKt.ignoreLocationScreenToggle((Boolean) obj);
            default:
                // Any id from 29 upward, and any negative id, lands here with the argument cast to
                // RestaurantUIModel.
                return LocationScreenStateKt.ignoreRestaurantModelClick((RestaurantUIModel) obj);
        }
    }
}
