/*
 * Moves an OptionsModel pager one item from its current index with an animated scroll, forward for
 * kind 0 and back for any other kind. An IllegalArgumentException is caught and dropped both at
 * the start and on resume.
 */
package app.ui4

import app.basics.ResolvedValue
import app.coroutines3.SuspendLambda
import app.intrinsics.CoroutineSingletons
import app.lists.OptionsModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class StepJob(
    val kind: Int,
    completion: Continuation<Any?>?,
    val pager: OptionsModel
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private var label = 0

    /**
     * create copies kind and pager into a new job and ignores value, so the scope passed to invoke
     * is never used.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return when (kind) {
            0 -> StepJob(0, completion as Continuation<Any?>?, pager)
            else -> StepJob(1, completion as Continuation<Any?>?, pager)
        }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as StepJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Label 1 means the animated scroll suspended and has now resumed; any label other than 0
        // or 1 throws.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                ResolvedValue.throwOnFailure(result)
            } catch (e: IllegalArgumentException) {
            }
        } else {
            ResolvedValue.throwOnFailure(result)
            // Kind 0 steps one item forward, any other kind one item back; an out-of-range index is ignored.
            try {
                val step = when (kind) {
                    0 -> pager.model.indexState.current() + 1
                    else -> pager.model.indexState.current() - 1
                }
                // The label is set before the call, so a resume lands in the branch above.
                label = 1
                if (OptionsModel.animateScrollTo(pager, step, this) == suspended) {
                    return suspended
                }
            } catch (e: IllegalArgumentException) {
            }
        }
        return Unit
    }
}
