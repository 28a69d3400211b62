/*
 * Captures a CarouselState, a LayerOptions, an offset and a flag, and applies them to the state
 * when run. create copies the captures around a new continuation. invoke builds that copy and runs
 * its body straight away, so the work happens synchronously and Unit is returned.
 */
package animation;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import basics.Unit;
import composition.LayerOptions;
import coroutines.SuspendLambda;
import intrinsics.CoroutineSingletons;
import results.CoroutineResults;
import state.MutableState;

/**
 * Applies the given animation spec and offset, moves back to page 1,
 * clears the dragging flag and, when requested, the frame time.
 */
public final class ScrollSuspendLambda extends SuspendLambda implements Function1 {
    public final CarouselState state;
    public final LayerOptions options;
    public final float offset;
    public final boolean resetFrame;

    public ScrollSuspendLambda(CarouselState carouselState, LayerOptions carouselSettings, float f, boolean z, Continuation continuation) {
        // Arity 1: the lambda takes only the continuation.
        super(1, continuation);
        state = carouselState;
        options = carouselSettings;
        offset = f;
        resetFrame = z;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        float f = this.offset;
        boolean z = this.resetFrame;
        return new ScrollSuspendLambda(this.state, this.options, f, z, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // The body never suspends, so its result is dropped and Unit is returned directly.
        ScrollSuspendLambda scrollSuspendLambda = (ScrollSuspendLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        scrollSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineResults.throwOnFailure(obj);
        LayerOptions carouselSettings = this.options;
        CarouselState carouselState = this.state;
        MutableState mutableState = carouselState.animationSpec;
        // The spec must be stored before setOffset, because setOffset reads animationSpec to snap;
        // in this order the new spec's step count shapes the offset.
        mutableState.setValue(carouselSettings);
        carouselState.setOffset(this.offset);
        carouselState.setCurrentPage(1);
        carouselState.isDragging.setValue(Boolean.FALSE);
        if (this.resetFrame) {
            // Long.MIN_VALUE makes the next CarouselState.advance measure zero elapsed time
            // instead of the gap since the last frame.
            carouselState.frameTime.setValue(Long.MIN_VALUE);
        }
        return Unit.INSTANCE;
    }
}
