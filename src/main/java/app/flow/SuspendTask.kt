/*
 * Runs one of three state-machine coroutine bodies in a single class, chosen by the mode fixed at
 * construction. invoke builds a fresh copy through create, stores the scope argument in receiver,
 * and starts it with invokeSuspend. Each later resume re-enters invokeSuspend, which branches on
 * mode and then on label to continue where the last suspension stopped. Across suspensions the
 * body keeps its locals in receiver, primary and secondary, so these must be written before each
 * suspending call and read back in the matching label branch. Returning the suspension marker ends
 * the current step, and returning the unit value ends the body.
 */
package app.flow

import app.callbacks.SampleEvent
import app.callbacks.SampleHandler
import app.callbacks.SamplePass
import app.callbacks.SamplePoint
import app.callbacks.SampleScope
import app.common.UnitValue
import app.coroutines.ResumableLambda
import app.coroutines3.ChildNode
import app.coroutines3.CoroutineBuilders
import app.coroutines3.JobCore
import app.coroutines3.NodeChain
import app.coroutines3.PendingState
import app.dispatch2.SampleState
import app.geometry.GeoMath
import app.gestures.IntUtils
import app.input.ClickTarget
import app.intrinsics.SuspendMarker
import app.metrics.DistanceCalc
import app.model.core.LinkedNode
import app.payments.coroutines.PriorityCollectJob
import app.results.CoroutineResults
import app.sequences.YieldScope
import app.settings.ProbeConfig
import app.ui4.ActionHandler
import app.ui4.ActionTarget
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Resumable block with three modes:
 * 0 counts consecutive clicks and hands them to a [ClickTarget],
 * 1 yields the child jobs of a [JobCore],
 * 2 reacts to events of kind 2 with type 4 or 5 for an [ActionHandler].
 */
class SuspendTask private constructor(
    @JvmField val mode: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField val target: Any?,
    continuation: Continuation<*>?,
) : ResumableLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Resume point within the current mode's body: 0 before the first run, then the value written
     * just before each suspending call. Any value the mode does not handle throws on resume.
     */
    @JvmField
    var label: Int = 0

    /**
     * Scope or builder passed to invoke, kept here across suspensions. Mode 0 clears it before its
     * final suspending calls, because labels 2 to 4 never read it.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Mode 0: the state holds the click history and configuration, the handler is passed on for
     * button events, and clickTarget receives single or multi clicks.
     */
    constructor(
        state: SampleState,
        handler: SampleHandler,
        clickTarget: ClickTarget,
        continuation: Continuation<*>?,
    ) : this(0, state, handler, clickTarget, continuation)

    /**
     * Mode 1: primary and secondary start null and later hold the node list and the last yielded
     * node.
     */
    constructor(job: JobCore, continuation: Continuation<*>?) : this(1, null, null, job, continuation)

    /**
     * Mode 2: the scope sits in secondary as the launch scope, and primary later holds the pass
     * being awaited.
     */
    constructor(
        scope: CoroutineScope,
        actionHandler: ActionHandler,
        continuation: Continuation<*>?,
    ) : this(2, null, scope, actionHandler, continuation)

    /**
     * Copies the captured arguments into a new task of the same mode with label 0, so each invoke
     * runs on its own state rather than on this instance; value becomes the new task's receiver.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> {
        val task = when (mode) {
            0 -> SuspendTask(primary as SampleState, secondary as SampleHandler, target as ClickTarget, continuation)
            1 -> SuspendTask(target as JobCore, continuation)
            else -> SuspendTask(secondary as CoroutineScope, target as ActionHandler, continuation)
        }
        task.receiver = value
        return task
    }

    /**
     * Casts the first argument to the scope type the mode expects, then runs the fresh task until
     * its first suspension or its completion.
     */
    override fun invoke(input: Any?, completion: Any?): Any? = when (mode) {
        0 -> (create(input as SampleScope, completion as Continuation<*>) as SuspendTask).invokeSuspend(UnitValue.INSTANCE)
        1 -> (create(input as YieldScope, completion as Continuation<*>) as SuspendTask).invokeSuspend(UnitValue.INSTANCE)
        else -> {
            (create(input as SampleScope, completion as Continuation<*>) as SuspendTask).invokeSuspend(UnitValue.INSTANCE)
            SuspendMarker.COROUTINE_SUSPENDED
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val done = UnitValue.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (mode) {
            0 -> {
                val clickTarget = target as ClickTarget
                val state = primary as SampleState
                val scope: SampleScope
                val awaited: Any?
                when (label) {
                    0 -> {
                        // Throws if the resume carried a failure, so the body continues only on
                        // success.
                        CoroutineResults.rethrowFailure(result)
                        scope = receiver as SampleScope
                        receiver = scope
                        label = 1
                        // If the sample arrives without suspending, execution falls through with
                        // it directly; otherwise it comes back as result under label 1.
                        awaited = IntUtils.awaitSample(scope, this)
                        if (awaited === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        scope = receiver as SampleScope
                        CoroutineResults.rethrowFailure(result)
                        awaited = result
                    }
                    // Labels 2 to 4 follow the final suspending calls, so after resuming only the
                    // failure check remains.
                    2, 3, 4 -> {
                        CoroutineResults.rethrowFailure(result)
                        return done
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val event = awaited as SampleEvent
                val config = state.config as ProbeConfig
                val previous = state.lastPoint as SamplePoint?
                val current = (event.changes as List<*>)[0] as SamplePoint
                // A press close enough in time and space to the previous one continues the click series
                if (previous != null && current.uptime - previous.uptime < config.doubleTapTimeout()) {
                    // Example: with a timeout of 300 and a slop of 8, a press 100 time units after
                    // the previous one and 3 units away raises clickCount from 1 to 2, while one
                    // 10 units away resets it to 1.
                    val slop = DistanceCalc.slopFor(config, previous.kind)
                    if (GeoMath.distance(GeoMath.minus(previous.position, current.position)) < slop) {
                        state.clickCount++
                    } else {
                        state.clickCount = 1
                    }
                } else {
                    state.clickCount = 1
                }
                // Saved even when the series resets, so the next press is always compared with
                // this one.
                state.lastPoint = current
                val isDown = com.bumptech.glide.c_2.B(event)
                // Button handling runs only when the check is true and buttons has a bit of 0x21
                // set, and then only if no change in the event is consumed.
                if (isDown && (event.buttons and 0x21) != 0) {
                    val changes = event.changes
                    val size = (changes as Collection<*>).size
                    var anyConsumed = false
                    for (index in 0 until size) {
                        if (((changes as List<*>)[index] as SamplePoint).isConsumed()) {
                            anyConsumed = true
                            break
                        }
                    }
                    if (!anyConsumed) {
                        val handler = secondary as SampleHandler
                        receiver = null
                        label = 2
                        if (IntUtils.handleButtons(scope, handler, state, event, this) === suspended) {
                            return suspended
                        }
                        return done
                    }
                }
                // A true check with no matching button bit, or with a consumed change, ends the
                // body without any click callback.
                if (isDown) {
                    return done
                }
                // clickCount was updated above, so 1 means a new series and any higher count means
                // a repeated press within the timeout and slop.
                val count = state.clickCount
                if (count == 1) {
                    receiver = null
                    label = 3
                    if (IntUtils.onSingleClick(scope, clickTarget, event, this) !== suspended) {
                        return done
                    }
                } else {
                    receiver = null
                    label = 4
                    if (IntUtils.onMultiClick(scope, clickTarget, event, count, this) !== suspended) {
                        return done
                    }
                }
                // Reached only when the click callback suspended.
                return suspended
            }
            1 -> {
                val list: NodeChain
                val builder: YieldScope
                var node: LinkedNode
                when (label) {
                    0 -> {
                        CoroutineResults.rethrowFailure(result)
                        builder = receiver as YieldScope
                        val job = target as JobCore
                        // A state that is a single ChildNode yields that child's job once and then
                        // finishes under label 1.
                        val current = JobCore.stateField.get(job)
                        if (current is ChildNode) {
                            label = 1
                            builder.yieldValue(current.childJob, this)
                            return suspended
                        }
                        // A state that is neither a ChildNode nor a PendingState, or a pending
                        // state with no node list, yields nothing.
                        if (current !is PendingState) {
                            return done
                        }
                        list = current.nodeList() ?: return done
                        // The list acts as its own head, so the walk starts at its next node and
                        // stops when it comes back to the list.
                        node = LinkedNode.nextField.get(list) as LinkedNode
                    }
                    1 -> {
                        CoroutineResults.rethrowFailure(result)
                        return done
                    }
                    2 -> {
                        // Restores the list and the last yielded node saved before suspending,
                        // then continues from the node after it.
                        val last: LinkedNode = secondary as ChildNode
                        list = primary as NodeChain
                        builder = receiver as YieldScope
                        CoroutineResults.rethrowFailure(result)
                        node = last.nextNode()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Walk the list and yield the job of the next child node
                while (node != list) {
                    // Nodes that are not ChildNode are skipped. Each child's job is yielded once,
                    // and the walk position is saved first so the resume under label 2 can
                    // continue.
                    if (node is ChildNode) {
                        val child = node.childJob
                        receiver = builder
                        primary = list
                        secondary = node
                        label = 2
                        builder.yieldValue(child, this)
                        return suspended
                    }
                    node = node.nextNode()
                }
                return done
            }
            else -> {
                val actionHandler = target as ActionHandler
                val pass: SamplePass
                val scope: SampleScope
                var awaited: Any?
                when (label) {
                    0 -> {
                        CoroutineResults.rethrowFailure(result)
                        scope = receiver as SampleScope
                        // Every await in this mode uses the Main pass, which is kept in primary
                        // across suspensions.
                        pass = SamplePass.Main
                        receiver = scope
                        primary = pass
                        label = 1
                        awaited = scope.awaitEvent(pass, this)
                        if (awaited === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        pass = primary as SamplePass
                        scope = receiver as SampleScope
                        CoroutineResults.rethrowFailure(result)
                        awaited = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Loops over events that arrive without suspending. Once an await suspends, the
                // next event re-enters under label 1 and the loop starts again, so this body never
                // returns done.
                do {
                    val event = awaited as SampleEvent
                    // Only the first change's kind is checked; any other event is passed over and
                    // the next one awaited.
                    if (((event.changes as List<*>)[0] as SamplePoint).kind == 2) {
                        val type = event.type
                        if (type == 4) {
                            // Type 4 starts a separate coroutine in the stored scope rather than
                            // waiting here, so event handling goes on at once.
                            CoroutineBuilders.launch(secondary as CoroutineScope, null, null, PriorityCollectJob(actionHandler, null, 1), 3)
                        } else if (type == 5) {
                            (actionHandler as ActionTarget).trigger()
                        }
                    }
                    // State is saved again before each await, as in the first branch, so a resume
                    // under label 1 finds it.
                    receiver = scope
                    primary = pass
                    label = 1
                    awaited = scope.awaitEvent(pass, this)
                } while (awaited !== suspended)
                return suspended
            }
        }
    }
}
