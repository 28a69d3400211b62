/*
 * Applies a value change to a MetadataDto and its animatable, waits in awaitAnimations, then calls
 * onFinished on the model. invoke starts a fresh copy through create, and the copy keeps the
 * receiver as its CoroutineScope. If the model has animations, a stage 0 MultiStageSuspendLambda
 * built on the model is passed with that scope to a separate call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ValueChangeSuspendLambda(
    val newValue: Any?,
    val oldValue: Any?,
    val viewModel: MetadataDto,
    val animatable: GetRestaurantsByPhoneContinuation,
    val targetFraction: Float,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the wait and 1 after resuming from awaitAnimations.
     */
    var resumeLabel: Int = 0
    /**
     * Set by create from the receiver and cast to CoroutineScope when the body runs.
     */
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val res = ValueChangeSuspendLambda(newValue, oldValue, viewModel, animatable, targetFraction, completion)
        res.scope = value
        return res as Continuation<Unit>
    }

    override fun invoke(o: Any?, o2: Any?): Any? {
        return (create(o, o2 as Continuation<*>) as ValueChangeSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(o: Result<Any?>): Any? {
        when (this.resumeLabel) {
            0 -> o.throwOnFailure()
            1 -> o.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        if (resumeLabel == 0) {
            val scope = viewModel
            val coroutineScope = this.scope as CoroutineScope
            val target = newValue

            // A new value completes the pending work first. An unchanged value clears pending and
            // returns Unit early if the current state already equals it.
            if (target != oldValue) {
                MetadataDto.completePending(scope)
            } else {
                val model = scope
                model.pending = null
                if (model.currentState.value == target) {
                    return Unit
                }
            }

            val isSame = target == oldValue
            val fraction = targetFraction

            // Example: going from old A to new B retargets the animatable to B, resets its play
            // time to 0, sets targetState to B and applies the fraction. When old and new are both
            // A, only the model's fraction changes.
            if (!isSame) {
                val anim = animatable
                anim.updateTarget(target)
                anim.setPlayTime(0L)
                val st = scope.targetState
                st.setValue(target)
                anim.setFraction(fraction)
            }

            scope.setFraction(fraction)

            if (scope.animations.isNotEmpty()) {
                gz.e0_2.D(coroutineScope, null, null, MultiStageSuspendLambda(scope, null, 0), 3)
            } else {
                scope.lastFrameTime = Long.MIN_VALUE
            }

            // The label is set before awaiting, so a resume goes straight to the onFinished call
            // below.
            this.resumeLabel = 1
            val unit = MetadataDto.awaitAnimations(scope, this)
            return if (unit === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else {
                scope.onFinished()
                Unit
            }
        }

        // Resume path: awaitAnimations finished after suspending, so onFinished runs here just as
        // it does on the direct path.
        val model = viewModel
        model.onFinished()
        return Unit
    }
}
