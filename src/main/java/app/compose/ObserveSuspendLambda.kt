/*
 * Two-argument suspend lambda with three variants chosen by index. Each invoke builds a fresh copy
 * that stores the first argument in scope and then runs that copy's state machine. Index 0 casts
 * scope to b3.a0_2 and suspends in h0.g_2.i with a GestureSuspendLambda around state. Indexes 1
 * and 2 suspend in h0.n3_2.d with a CallbackDispatcher built from state and 9 or 17. label records
 * whether the single suspension point has been passed, so that a resume re-enters at the right
 * step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ObserveSuspendLambda(
    val state: Function0<Unit>,
    continuation: Continuation<Any?>?,
    val index: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the suspending call and 1 after it; any other value throws IllegalStateException on
     * resume.
     */
    var label = 0
    /**
     * Set by create and cast to b3.a0_2 on the first run, so a receiver of another type fails
     * there with ClassCastException.
     */
    var scope: Any? = null

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (index) {
        0 -> {
            val lambda = ObserveSuspendLambda(state, completion as Continuation<Any?>, 0)
            lambda.scope = value
            lambda
        }

        1 -> {
            val lambda = ObserveSuspendLambda(state, completion as Continuation<Any?>, 1)
            lambda.scope = value
            lambda
        }

        else -> {
            val lambda = ObserveSuspendLambda(state, completion as Continuation<Any?>, 2)
            lambda.scope = value
            lambda
        }
    } as Continuation<Unit>

    /**
     * Starts the fresh copy with a successful Unit result and returns either COROUTINE_SUSPENDED
     * or Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (index) {
        0 -> (create(p1, p2 as Continuation<*>) as ObserveSuspendLambda).invokeSuspend(Result.success(Unit))

        1 -> (create(p1, p2 as Continuation<*>) as ObserveSuspendLambda).invokeSuspend(Result.success(Unit))

        else -> (create(p1, p2 as Continuation<*>) as ObserveSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (index) {
            0 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val pointerScope = scope as b3.a0_2
                        val gestureLambda = GestureSuspendLambda(state, null, 0)
                        // label is set before the call, so a resume after suspension lands in
                        // branch 1, which only rethrows a failure.
                        label = 1
                        if (h0.g_2.i(pointerScope, gestureLambda, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.throwOnFailure()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            1 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val pointerScope = scope as b3.a0_2
                        // This branch and the last one differ only in the second
                        // CallbackDispatcher argument, 9 here and 17 there.
                        val callback = CallbackDispatcher(state, 9)
                        label = 1
                        if (h0.n3_2.d(pointerScope, null, callback, this, 7) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.throwOnFailure()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val pointerScope = scope as b3.a0_2
                        val callback = CallbackDispatcher(state, 17)
                        label = 1
                        if (h0.n3_2.d(pointerScope, null, callback, this, 7) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.throwOnFailure()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
        }
    }
}
