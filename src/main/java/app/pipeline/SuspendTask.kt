/*
 * Runs one of three suspending jobs against a Controller as a hand-built state machine. invoke
 * makes a fresh copy through create, then drives invokeSuspend, which starts one owner or loader
 * call and records in label where to resume. When that call returns COROUTINE_SUSPENDED the marker
 * is passed straight up. A later resume re-enters invokeSuspend with label already advanced, so
 * only the failure check runs before Unit is returned.
 */
package app.pipeline

import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import results.CoroutineResults

/**
 * Coroutine body run against [Controller]; [mode] picks the job:
 * 0 loads, 1 refreshes or applies the pending value depending on the state, 2 resolves.
 */
class SuspendTask(private val owner: Controller, completion: Continuation<Any?>?, 
                                private val mode: Int
    ) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?>{
    /**
     * Resume point: 0 before the first step, 1 or 2 once a call has been started; any other value
     * is rejected as a resume before invoke.
     */
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies keep the same owner and mode but start with label 0, so each invoke runs from the
        // first step instead of reusing this instance's progress.
        return when(mode) {
            0 -> SuspendTask(owner, completion as Continuation<Any?>, 0)
            1 -> SuspendTask(owner, completion as Continuation<Any?>, 1)
            else -> SuspendTask(owner, completion as Continuation<Any?>, 2)
        }
    }

    /**
     * The scope argument is only handed to create, which does not use it; the copy starts with a
     * successful Unit result.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        val coroutineScope = p1
        val continuation = p2
        return when(mode) {
            0 -> (create(coroutineScope, continuation) as SuspendTask).invokeSuspend(Result.success(Unit))
            1 -> (create(coroutineScope, continuation) as SuspendTask).invokeSuspend(Result.success(Unit))
            else -> (create(coroutineScope, continuation) as SuspendTask).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode) {
            0 -> {
                var coroutineSuspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineResults.checkFailure(result)
                        val loader = owner.loader
                        // label is set before load is called so that, if load suspends and later
                        // resumes this continuation, the branch for 1 runs instead of loading
                        // again.
                        label = 1
                        if (loader.load(this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        CoroutineResults.checkFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            1 -> {
                var coroutineSuspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineResults.checkFailure(result)
                        // The state is read once, at the first step. Idle, ready, error and
                        // finished states refresh (label 1), while a pending state applies its
                        // stored value (label 2). A state change after that point does not alter
                        // which branch handles the resume.
                        when (val state = owner.state) {
                            is IdleState, is ReadyState, is ErrorState, is FinishedState -> {
                                label = 1
                                if (owner.refresh(this) == coroutineSuspended) {
                                    return coroutineSuspended
                                }
                            }
                            is PendingState -> {
                                label = 2
                                if (owner.applyResult(state.value, this) == coroutineSuspended) {
                                    return coroutineSuspended
                                }
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    1 -> {
                        CoroutineResults.checkFailure(result)
                    }
                    2 -> {
                        CoroutineResults.checkFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                var coroutineSuspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineResults.checkFailure(result)
                        label = 1
                        // resolve is called with false here; on resume, label 1 only checks the
                        // result.
                        if (owner.resolve(false, continuation = this) == coroutineSuspended)
                            return coroutineSuspended
                    }
                    1 -> {
                        CoroutineResults.checkFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }

        // Reached when the started call finished without suspending, or after a resume passed its
        // check; every mode yields Unit.
        return Unit
    }
}
