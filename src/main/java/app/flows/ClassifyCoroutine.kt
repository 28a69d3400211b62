/*
 * Runs one of three suspend bodies, chosen by branch, as a coroutine state machine: label records
 * the resume point and scope carries a value across suspensions. Branch 0 lets a
 * ReceiverDispatcher's listener see an offset, then passes a ContextMenuRequest to a gestures
 * object. Branch 1 waits on a job, then emits a press followed by its release through j0.m.b.
 * Branch 2 runs f1.p_2.a with a TextClassifier supplied as the coroutine's argument. invoke builds
 * a fresh instance through create and starts it, so each call has its own label.
 */
package app.flows

import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class ClassifyCoroutine : uv.i_2, Function2<Any?, Any?, Any?> {
    /**
     * Resume point, where 0 is a fresh start; a value outside the branch's known labels throws
     * because resume came before invoke.
     */
    var label = 0
    /**
     * Set to 0, 1 or 2 by the constructor used; create, invoke and invokeSuspend all switch on it.
     */
    val branch: Int
    val asyncAction: Any?
    val selection: Any?
    val effects: Long
    /**
     * Holds the dispatcher in branch 0, the TextClassifier argument in branch 2, and in branch 1
     * the pending release between its two emissions.
     */
    var scope: Any? = null

    constructor(
        effects: Long,
        asyncAction: f1.p_2,
        selection: CharSequence,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        branch = 2
        this.asyncAction = asyncAction
        this.selection = selection
        this.effects = effects
    }

    constructor(
        node: ReceiverDispatcher,
        effects: Long,
        gestures: b1.g_2,
        request: ContextMenuRequest,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        branch = 0
        scope = node
        this.effects = effects
        asyncAction = gestures
        selection = request
    }

    constructor(
        job: gz.i1,
        effects: Long,
        interactions: j0.l_2,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        branch = 1
        asyncAction = job
        this.effects = effects
        selection = interactions
    }

    /**
     * Copies the captured fields into a new instance bound to completion; only branch 2 stores
     * value, so branches 0 and 1 ignore the argument passed to invoke.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (branch) {
            0 -> ClassifyCoroutine(scope as ReceiverDispatcher, effects, asyncAction as b1.g_2, selection as ContextMenuRequest, completion)
            1 -> ClassifyCoroutine(asyncAction as gz.i1, effects, selection as j0.l_2, completion)
            else -> {
                val i = ClassifyCoroutine(effects, asyncAction as f1.p_2, selection as CharSequence, completion)
                i.scope = value
                i
            }
        }
    }

    public override fun invoke(p1: Any?, p2: Any?): Any? = when (branch) {
        0 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as ClassifyCoroutine).invokeSuspend(
            Unit
        )
        1 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as ClassifyCoroutine).invokeSuspend(
            Unit
        )
        else -> (create(p1 as TextClassifier, p2 as Continuation<*>) as ClassifyCoroutine).invokeSuspend(
            Unit
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (branch) {
            0 -> {
                val suspended: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        jw.k_2.h0(result)
                        // A null listener skips straight to the gestures call.
                        val listener = (scope as ReceiverDispatcher).listener
                        if (listener != null) {
                            val offset = n2.b_2(effects)
                            label = 1
                            // If the listener suspends, it later resumes this method at label 1,
                            // which falls through to the gestures call.
                            if (listener.invoke(offset, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> jw.k_2.h0(result)
                    2 -> {
                        jw.k_2.h0(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val gestures = asyncAction as b1.g_2
                val request = selection as ContextMenuRequest
                // Label 2 is set before the call, so a resume after suspension returns Unit
                // without calling gestures again.
                label = 2
                if (gestures.a(request, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            1 -> {
                val interactions = selection as j0.l_2
                val suspended: Any? = COROUTINE_SUSPENDED
                var release: j0.p_2? = null
                when (label) {
                    0 -> {
                        jw.k_2.h0(result)
                        val job = asyncAction as gz.i1
                        label = 1
                        // Nothing is emitted until job.z finishes, either directly or by resuming
                        // at label 1.
                        if (job.z(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> jw.k_2.h0(result)
                    2 -> {
                        // Resuming at label 2 restores the release saved before the press
                        // suspended, so the press is not emitted twice.
                        release = scope as j0.p_2
                        jw.k_2.h0(result)
                    }
                    3 -> {
                        jw.k_2.h0(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The press is emitted first; its release follows once that emission resumes.
                if (release == null) {
                    val press = j0.o_2(effects)
                    release = j0.p_2(press)
                    scope = release
                    label = 2
                    if ((interactions as j0.m).b(press, this) === suspended) {
                        return suspended
                    }
                }
                // scope is cleared before the last emission, so the finished coroutine keeps no
                // reference to the release.
                scope = null
                label = 3
                if ((interactions as j0.m).b(release, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            else -> {
                val suspended: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        jw.k_2.h0(result)
                        val classifier = scope as TextClassifier
                        val action = asyncAction as f1.p_2
                        val text = selection as CharSequence
                        label = 1
                        // effects is passed through as the Long argument with the text and
                        // classifier; a resume at label 1 just returns Unit.
                        if (f1.p_2.a(action, text, effects, classifier, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> jw.k_2.h0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
