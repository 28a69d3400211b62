/*
 * Turns a single stored integer into a zero-argument callback that forwards to one of thirty
 * static no-argument methods across the alert-dialog, permission-dialog and home-screen classes,
 * and returns whatever that method returns. The instance holds no other state, so two instances
 * with the same kind behave identically and can be shared freely. Callers pick the target only
 * through the kind value they pass to the constructor.
 */
package com.mobile.potbelly.compose.dialogs.alert;

import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionKt;
import com.mobile.potbelly.compose.dialogs.permission.OrderTrackingDialogsPermissionKt;
import com.mobile.potbelly.compose.home.AuthenticatedHomeScreenKt;
import com.mobile.potbelly.compose.home.ComposableSingletons$AuthenticatedHomeScreenKt;
import com.mobile.potbelly.compose.home.ComposableSingletons$GuestHomeScreenKt;

import kotlin.jvm.functions.Function0;

public final class DialogActionDispatcher implements Function0 {
    public final int kind;

    /**
     * The kind is the whole configuration; nothing else is captured.
     */
    public DialogActionDispatcher(int i) {
        this.kind = i;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Kinds group by owner. 0 to 12 target alert-dialog classes, 13 to 16 DialogsPermissionKt,
        // 17 the order-tracking permission class, 18 to 26 the authenticated home screen, and 27
        // onward the guest home screen.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 10 to 12 reach classes other than DialogsKt inside this package,
                // while 1 to 9 all reach DialogsKt.
                return DialogWithTextFieldState.noopAction();
            case 1:
                return DialogsKt.closeButtonPreviewNoOp();
            case 2:
                return DialogsKt.apiFailWithClosePreviewNoOp();
            case 3:
                return DialogsKt.tooltipAndClosePreviewNoOp();
            case 4:
                return DialogsKt.apiFailPreviewNoOp();
            case 5:
                return DialogsKt.standardDialogFallbackPreviewNoOp();
            case 6:
                return DialogsKt.standardDialogPreviewNoOp();
            case 7:
                return DialogsKt.messagePreviewNoOp();
            case 8:
                return DialogsKt.genericDialogPreviewNoOp();
            case 9:
                return DialogsKt.standardDialogWithTooltipPreviewNoOp();
            case 10:
                // DressingDialogState is reached only through kind 10.
                return DressingDialogState.emptyPositiveAction();
            case 11:
                return GenericAlertDialogWithTextFieldKt.emptyPreviewAction();
            case 12:
                return GenericAlertDialogWithTextFieldKt.invokeNoOpAction();
            case 13:
                return DialogsPermissionKt.emptyPermissionsPreviewAction();
            case 14:
                return DialogsPermissionKt.emptyPreviewCallback();
            case 15:
                return DialogsPermissionKt.emptyBluetoothPreviewAction();
            case 16:
                return DialogsPermissionKt.emptyBluetoothAction();
            case 17:
                return OrderTrackingDialogsPermissionKt.emptyOrderTrackingAction();
            // Kind 18 calls the home screen class itself, while 19 to 26 call its
            // ComposableSingletons companion class.
            case 18:
                return AuthenticatedHomeScreenKt.noOpHomeSectionHeaderAction();
            case 19:
                return ComposableSingletons$AuthenticatedHomeScreenKt.emptyPreviewAction();
            case 20:
                return ComposableSingletons$AuthenticatedHomeScreenKt.emptyPreviewClick();
            case 21:
                return ComposableSingletons$AuthenticatedHomeScreenKt.emptyPreviewDismiss();
            case 22:
                return ComposableSingletons$AuthenticatedHomeScreenKt.emptyPreviewSelect();
            case 23:
                return ComposableSingletons$AuthenticatedHomeScreenKt.emptyPreviewConfirm();
            case 24:
                return ComposableSingletons$AuthenticatedHomeScreenKt.emptyPreviewRetry();
            case 25:
                return ComposableSingletons$AuthenticatedHomeScreenKt.emptyPreviewBack();
            case 26:
                return ComposableSingletons$AuthenticatedHomeScreenKt.emptyPreviewRefresh();
            case 27:
                return ComposableSingletons$GuestHomeScreenKt.emptyGuestPreviewAction();
            case 28:
                return ComposableSingletons$GuestHomeScreenKt.emptyGuestPreviewClick();
            // Handles kind 29 and every value not listed above. For example, 30 or -1 also call
            // emptyGuestPreviewDismiss.
            default:
                return ComposableSingletons$GuestHomeScreenKt.emptyGuestPreviewDismiss();
        }
    }
}
