/*
 * Routes Android lifecycle events to one of five handlers, chosen by the kind passed at
 * construction, and casts the shared target object to the type that handler needs. Kinds 1 to 3
 * forward the event to a permission-dialog function, a guest-home-screen function or a Function1.
 * Kind 0 copies the new target state into a controller and its entries. Any other kind sets a flag
 * on start and clears it on stop.
 */
package app.bridge;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.mobile.potbelly.compose.dialogs.permission.OrderTrackingDialogsPermissionKt;
import com.mobile.potbelly.compose.dialogs.permission.PermissionStateWrapper;
import com.mobile.potbelly.compose.home.GuestHomeScreenKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import ov.s_2;

public final class LifecycleCallback implements LifecycleEventObserver {
     /**
      * Its runtime type must match the kind, or the cast in onStateChanged throws
      * ClassCastException.
      */
     public final Object target;
     public final int kind;
    public LifecycleCallback(Object  target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (kind) {
            case 0:
      a7.l_2 controller = (a7.l_2) this.target;
      controller.q = event.getTargetState();
      // controller.q is updated even when c is null; only the per-entry updates depend on c.
      if (controller.c != null) {
         for (x6.k_2 entry : (ArrayList<x6.k_2>) s_2.D1(controller.f)) {
            a7.d_2 entryState = entry.h;
            ((x6.k_2) entryState.c).d = event.getTargetState();
            entryState.g = event.getTargetState();
            entryState.n();
         }
      }
      return;
            case 1:
        OrderTrackingDialogsPermissionKt.onPermissionLifecycleEvent((PermissionStateWrapper) this.target, source, event);
        return;
            case 2:
        GuestHomeScreenKt.onLifecycleEvent((dw.a_2) this.target, source, event);
        return;
            case 3:
         ((Function1) this.target).invoke(event);
            return;
            default:
                o7.a_2 owner = (o7.a_2) this.target;
                if (event == Lifecycle.Event.ON_START) {
                    owner.h = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    owner.h = false;
                }
        }
    }
}
