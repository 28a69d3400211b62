package com.mobile.potbelly.compose.order.location.search;

import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionType;

import kotlin.jvm.functions.Function1;

/**
 * Runs a search screen callback held in the shared search state. Kinds 0 and 1 take a
 * DialogsPermissionType and hide the location permission dialog; any other kind takes a String and
 * clears the query.
 */
public final class LocationSearchCallbackFunction implements Function1 {
    // Selects which callback body this instance runs.
    public final int kind;
    public final LocationSearchScreenState state;

    public LocationSearchCallbackFunction(LocationSearchScreenState locationSearchScreenState, int kind) {
        this.kind = kind;
        this.state = locationSearchScreenState;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.kind) {
            case 0: {
                DialogsPermissionType type = (DialogsPermissionType) item;
                return this.state.getLocationPermissionState().getOnUpdateLocationPermissionDialogVisibility().invoke(false);
            }
            case 1: {
                DialogsPermissionType type = (DialogsPermissionType) item;
                return this.state.getLocationPermissionState().getOnUpdateLocationPermissionDialogVisibility().invoke(false);
            }
            // A non-String item here, such as a permission type sent with the wrong kind, throws
            // ClassCastException.
            default:
                String text = (String) item;
                return this.state.getOnClearTextClicked().invoke();
        }
    }
}
