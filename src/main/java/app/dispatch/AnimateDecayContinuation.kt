/*
 * Runs a decay animation on an AnimatedValue as a suspend function. It stores the initial velocity
 * as a vector, publishes the target and the running flag, and copies the owner's internal state
 * into a fresh ValueState. It then drives `animate` with the per-frame clamping lambda,
 * ComposableSingletonLambda case 0. On normal completion it returns an AnimationResult holding
 * that copied state and an end reason.
 */
package app.dispatch

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class AnimateDecayContinuation(
    val owner: AnimatedValue,
    val initialValue: Any?,
    val converter: AnimationSpecs,
    val frameTime: Long,
    val block: ((Any?) -> Any?)?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        try {
            owner.internalState.velocityVector =
                owner.typeConverter.convertToVector.invoke(initialValue) as VectorValue
            val targetValue = converter.value
            owner.targetState.value = targetValue
            owner.running.value = true
            val startState = owner.internalState
            val currentState = ValueState(
                startState.converter,
                startState.valueState.value,
                copyVector(startState.velocityVector),
                startState.lastFrameTimeNanos,
                Long.MIN_VALUE,
                startState.isRunning,
            )
            // The frame lambda sets this when clamping cancels the animation; it is read after
            // animate returns to choose BoundReached over Finished.
            val boundReached = Ref.BooleanRef()
            val anim = ComposableSingletonLambda(owner, currentState, block, boundReached, 0)
            animate(currentState, converter, frameTime, anim)
            val endReason =
                if (boundReached.element) AnimationEndReason.BoundReached else AnimationEndReason.Finished
            owner.endAnimation()
            return AnimationResult(currentState, endReason)
        } catch (e: CancellationException) {
            // endAnimation runs on cancellation too, and the exception is then rethrown so the
            // caller still sees the cancel.
            owner.endAnimation()
            throw e
        }
    }
}
