/*
 * One-argument callback that takes a DialogsPermissionType and passes it, with the captured screen
 * state and w2_2 value, to a permission handler. classId 0 runs the permission action handler, and
 * any other value runs the permission result handler.
 */
package com.mobile.potbelly.compose.order.details;

import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionType;
import kotlin.jvm.functions.Function1;
import s1.w2_2;

public final class PermissionResultCallback implements Function1 {
    public final int classId;
    public final w2_2 permissionState;
    public final OrderDetailsState state;

    /**
     * Parameter order is state, then w2_2, then classId. invoke passes state and w2_2 in that same
     * order, ahead of the permission type.
     */
    public PermissionResultCallback(OrderDetailsState orderDetailsState, w2_2 permissionState, int i) {
        this.classId = i;
        this.state = orderDetailsState;
        this.permissionState = permissionState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return OrderDetailsScreenKt.orderDetailsScreenPermissionAction(this.state, this.permissionState, (DialogsPermissionType) obj);
            default:
                return OrderDetailsScreenKt.orderDetailsPermissionResult(this.state, this.permissionState, (DialogsPermissionType) obj);
        }
    }
}
