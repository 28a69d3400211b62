/*
 * Scroll state backed by a DragController: drag, isDragging and dispatchScroll delegate to it,
 * while canScrollForward and canScrollBackward read two derived states. The constructor seeds x
 * with its argument, y and z with zero and velocity with Integer.MAX_VALUE. It then builds the
 * controller and the derived states, and each of them receives this.
 */
package app.ui;

import gestures.DragController;
import gestures.ScrollableState;
import app.holder.ObjectHolder;
import interaction.InteractionHolder;
import intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PointerState implements ScrollableState {
    public static final ObjectHolder stateSaver = new ObjectHolder(8, new com.mobile.potbelly.compose.splash.LambdaDispatcher(17), new com.mobile.potbelly.ui.app.SwitchFunction(14));
    public final DragController dragging;
    public final InteractionHolder interaction;
    public float offset;
    public final runtime.FloatState velocity;
    public final runtime.FloatState x;
    public final runtime.FloatState y;
    public final runtime.FloatState z;
    public final runtime.StateHolder scrollable;
    public final runtime.StateHolder fling;

    public PointerState(int i) {
        x = new runtime.FloatState(i);
        y = new runtime.FloatState(0);
        z = new runtime.FloatState(0);
        interaction = new InteractionHolder();
        velocity = new runtime.FloatState(Integer.MAX_VALUE);
        app.dispatch.ActionDispatcher a1 = new app.dispatch.ActionDispatcher(this, 8);
        dragging = new DragController(a1);
        // The derived states are created after the other final fields are assigned, so anything
        // they reach through this is already set. Selector 0 backs canScrollBackward and selector
        // 1 backs canScrollForward.
        scrollable = runtime.ComposerUtils.derivedState(new CheckDeliveryCoverageContinuation(this, 0));
        fling = runtime.ComposerUtils.derivedState(new CheckDeliveryCoverageContinuation(this, 1));
    }

    @Override
    public final Object drag(DateChangedInterface source, Function2 function, Continuation continuation) {
        Object a1 = dragging.drag(source, function, continuation);
        // The suspension marker is passed up as is, and any completed result is replaced by Unit.
        if (a1 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return a1;
        }
        return stdlib.Unit.INSTANCE;
    }

    @Override
    public final boolean isDragging() {
        return dragging.isDragging();
    }

    @Override
    public final boolean canScrollForward() {
        return (Boolean) fling.getValue();
    }

    @Override
    public final boolean canScrollBackward() {
        return (Boolean) scrollable.getValue();
    }

    @Override
    public final float dispatchScroll(float f) {
        return dragging.dispatchScroll(f);
    }
}
