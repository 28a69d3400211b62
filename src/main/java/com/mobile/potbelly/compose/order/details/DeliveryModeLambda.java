/*
 * Wraps one of three composable calls as a two-argument function that is invoked with a Composer
 * and an Integer, and classId picks which call runs. Cases 0 and 1 forward to two order-details
 * button renderers with the same argument order. Any other classId forwards to the order-tracking
 * permission dialog, which reuses the Object fields to hold function values. Every field is final
 * and set once in a constructor, so an instance always renders the same target with the same
 * captured values.
 */
package com.mobile.potbelly.compose.order.details;

import androidx.compose.runtime.Composer;
import com.mobile.potbelly.compose.dialogs.permission.OrderTrackingDialogsPermissionKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.checkout2.t_2;

public final class DeliveryModeLambda implements Function2 {
    /**
     * Selects the invoke branch. The first constructor takes it from its last argument, and the
     * second constructor fixes it at 2, which reaches the default branch.
     */
    public final int classId;
    /**
     * Typed as Object so one slot can hold a t_2 in cases 0 and 1 and a Function2 in the default
     * case. invoke casts it back to the type its branch needs.
     */
    public final Object model;
    public final Object primaryMode;
    public final Object secondaryMode;
    public final boolean showDelivery;
    public final boolean showPickup;
    public final boolean enabled;
    public final Function1 onChange;
    public final int flags;
    public final int changedBits;

    public DeliveryModeLambda(t_2 model, DeliveryModeUI primaryMode, DeliveryModeUI secondaryMode, boolean z, boolean z2, boolean z3, Function1 function1, int i, int i2, int i3) {
        this.classId = i3;
        this.model = model;
        this.primaryMode = primaryMode;
        this.secondaryMode = secondaryMode;
        this.showDelivery = z;
        this.showPickup = z2;
        this.enabled = z3;
        this.onChange = function1;
        // flags and changedBits are passed unchanged as the two ints ahead of the Composer in
        // every branch.
        this.flags = i;
        this.changedBits = i2;
    }

    /**
     * Builds the permission-dialog variant. Here model, primaryMode and secondaryMode hold
     * function objects, so only the default branch may read them; casting them to t_2 or
     * DeliveryModeUI would throw ClassCastException.
     */
    public DeliveryModeLambda(boolean z, boolean z2, Function1 function1, Function2 function2, Function1 function12, Function1 function13, boolean z3, int i, int i2) {
        this.classId = 2;
        this.showDelivery = z;
        this.showPickup = z2;
        this.onChange = function1;
        this.model = function2;
        this.primaryMode = function12;
        this.secondaryMode = function13;
        this.enabled = z3;
        this.flags = i;
        this.changedBits = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 an Integer, because the branches cast obj and unbox
        // obj2. A null obj2 throws NullPointerException before any target runs.
        switch (this.classId) {
            case 0:
                return OrderDetailsScreenKt.orderActionSegmentedButtons((t_2) this.model, (DeliveryModeUI) this.primaryMode, (DeliveryModeUI) this.secondaryMode, this.showDelivery, this.showPickup, this.enabled, this.onChange, this.flags, this.changedBits, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return OrderDetailsScreenKt.OrderActionButtons2((t_2) this.model, (DeliveryModeUI) this.primaryMode, (DeliveryModeUI) this.secondaryMode, this.showDelivery, this.showPickup, this.enabled, this.onChange, this.flags, this.changedBits, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return OrderTrackingDialogsPermissionKt.orderTrackingPermissionDialog(this.showDelivery, this.showPickup, this.onChange, (Function2) this.model, (Function1) this.primaryMode, (Function1) this.secondaryMode, this.enabled, this.flags, this.changedBits, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
