package com.mobile.potbelly.compose.order.location.search;

import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionType;

import kotlin.jvm.functions.Function1;

/**
 * Passes the argument, together with the shared search state, to a search screen handler. Kinds 0
 * and 1 take a DialogsPermissionType, and any other kind takes a String.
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
                return LocationSearchScreenKt.onLocationPermissionDialogDismissed(this.state, type);
            }
            case 1: {
                DialogsPermissionType type = (DialogsPermissionType) item;
                return LocationSearchScreenKt.onSystemDialogDismissed(this.state, type);
            }
            // A non-String item here, such as a permission type sent with the wrong kind, throws
            // ClassCastException.
            default:
                return LocationSearchScreenKt.onClearTextClicked(this.state, (String) item);
        }
    }
}
