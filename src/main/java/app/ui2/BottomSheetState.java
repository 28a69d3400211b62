/*
 * Holds a sheet's anchor state and drives it between sheet values. hide and the static animateTo
 * hand the target to SheetLayouts.animateTo together with the anchor state's last velocity. Both
 * return the coroutine suspension marker when the animation suspends, and Unit once it finishes
 * without suspending.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;

import animation.AnimationSpec;
import base.Unit;
import com.mobile.potbelly.ui.app.DensityAction;
import com.mobile.potbelly.ui.bag.loading.DensityLambda;
import continuations.Continuation;
import intrinsics.CoroutineSingletons;
import unit.Density;

public final class BottomSheetState {

    public final boolean skipHalfExpanded;
    public final SheetAnchorState anchorState;

    public BottomSheetState(SheetValue initialValue, Density density, Function1 changeCallback, AnimationSpec animationSpec, boolean skipHalfExpanded) {
        this.skipHalfExpanded = skipHalfExpanded;
        // The anchor state is created before the HalfExpanded check, so an invalid combination
        // fails only after that object exists.
        this.anchorState = new SheetAnchorState(initialValue, new DensityLambda(density, 18), new DensityAction(density, 20), animationSpec, changeCallback);
        if (skipHalfExpanded && initialValue == SheetValue.HalfExpanded) {
            throw new IllegalArgumentException("The initial value must not be set to HalfExpanded if skipHalfExpanded is set to true.");
        }
    }

    public static Object animateTo(BottomSheetState bottomSheetState, SheetValue target, Continuation continuation) {
        // The animation starts from the anchor state's last recorded velocity, not from zero.
        float velocity = bottomSheetState.anchorState.lastVelocity.floatValue();
        Object result = SheetLayouts.animateTo(bottomSheetState.anchorState, target, velocity, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object hide(Continuation continuation) {
        Object result = animateTo(this, SheetValue.Hidden, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final boolean isVisible() {
        // Any value other than Hidden counts as visible, including HalfExpanded.
        return this.anchorState.currentValue.getValue() != SheetValue.Hidden;
    }
}
