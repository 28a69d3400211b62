/*
 * Packs many suspend bodies into one SuspendLambda class, and the stage field picks which body
 * runs. A call to invoke builds a fresh copy of the same stage through create, carrying the
 * captured innerScope, and starts that copy through invokeSuspend with a successful Unit result.
 * Before each suspending call, a body stores a resume label. If the call suspends, the body
 * returns COROUTINE_SUSPENDED, and the next resume re-enters invokeSuspend, where the label skips
 * work already done. Most bodies use the captured object in innerScope, while stage 7 uses the
 * receiver passed to create.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import java.io.FileNotFoundException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.defaults.Refresher
import app.holder.CallbackHolder
import app.events2.EventQueue
import app.events2.FrameProcessor
import app.events2.ListenerRegistry
import app.events2.WriteQueueMessage
import app.events2.WriteQueueMessageType
import app.coroutines.EventSink
import app.destination.PipelineOwner
import app.foundation.FlowWatcher
import app.foundation.FrameRequestImpl
import app.foundation.FrameScheduler
import app.foundation.NodeState
import app.foundation.Priority
import app.foundation.TrackingCollector
import app.frame.FrameCallbackAdapter
import app.lambdas.LambdaFactory
import app.blocks.PendingBlock
import app.state.ValueHolder
import app.widgets.StateWatcher
import app.collection.ItemBuffer
import app.collect.ValueCollector
import app.tasks.DeferredTask
import app.ui.ComposerUtils
import app.ui.DragGesture
import app.ui.FileStorage
import app.ui.FrameAction
import app.ui.Layout2
import app.ui.OptionsModel
import app.compose.support.ComposeSupportKt

/**
 * A consolidated SuspendLambda that handles multiple different suspend lambdas.
 * Uses a switch on [stage] to determine which implementation to execute.
 */
class MultiStageSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * The constructors set this and nothing changes it later. Values 0 to 15 select their own
     * body, and any other value runs the DeferredTask body.
     */
    val stage: Int
    /**
     * Each body casts this to the type its stage expects, so a capture of the wrong type throws
     * ClassCastException at that cast. Stage 7 fills it from the receiver in create, and stage 11
     * holds its OptionsModel here.
     */
    var innerScope: Any? = null

    // Resume label; stage 11 keeps its index here instead.
    var resumeLabel: Int = 0

    /**
     * Builds a stage 7 instance and passes the arity through to SuspendLambda; create passes 2.
     * innerScope stays null until create assigns the receiver.
     */
    constructor(arity: Int, completion: Continuation<*>?) : super(arity, completion as Continuation<Any?>?) {
        this.stage = 7
    }

    /**
     * create uses this constructor for every stage except 7 and 11, always with arity 2.
     */
    constructor(innerScope: Any?, completion: Continuation<*>?, stage: Int) : super(2, completion as Continuation<Any?>?) {
        this.stage = stage
        this.innerScope = innerScope
    }

    /**
     * The index stored in resumeLabel later becomes the position argument of
     * OptionsModel.setPosition.
     */
    constructor(index: Int, completion: Continuation<*>?, model: OptionsModel) : super(2, completion as Continuation<Any?>?) {
        this.stage = 11
        this.innerScope = model
        this.resumeLabel = index
    }

    /**
     * Returns a new instance whose resumeLabel starts at 0, except stage 11, which copies its
     * index, so each invocation runs its body from the start without touching this instance. Only
     * stage 7 uses value. Every stage number outside 0 to 15 becomes 16 in the copy.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (stage) {
            0 -> MultiStageSuspendLambda(innerScope, completion, 0)
            1 -> MultiStageSuspendLambda(innerScope, completion, 1)
            2 -> MultiStageSuspendLambda(innerScope, completion, 2)
            3 -> MultiStageSuspendLambda(innerScope, completion, 3)
            4 -> MultiStageSuspendLambda(innerScope, completion, 4)
            // A captured object that is not a FrameScheduler fails at this cast, before the body
            // starts.
            5 -> MultiStageSuspendLambda(innerScope as FrameScheduler, completion, 5)
            6 -> MultiStageSuspendLambda(innerScope, completion, 6)
            // The copy's innerScope becomes the receiver, which the stage 7 body later casts to
            // CoroutineScope.
            7 -> {
                val res = MultiStageSuspendLambda(2, completion)
                res.innerScope = value
                res
            }
            8 -> MultiStageSuspendLambda(innerScope, completion, 8)
            9 -> MultiStageSuspendLambda(innerScope, completion, 9)
            10 -> MultiStageSuspendLambda(innerScope, completion, 10)
            11 -> MultiStageSuspendLambda(resumeLabel, completion, innerScope as OptionsModel)
            12 -> MultiStageSuspendLambda(innerScope, completion, 12)
            13 -> MultiStageSuspendLambda(innerScope, completion, 13)
            14 -> MultiStageSuspendLambda(innerScope, completion, 14)
            15 -> MultiStageSuspendLambda(innerScope, completion, 15)
            else -> MultiStageSuspendLambda(innerScope, completion, 16)
        } as Continuation<Unit>
    }

    /**
     * Starts a new copy through create and invokeSuspend. Stage 5 returns COROUTINE_SUSPENDED
     * whatever the body returned, and stage 11 returns Unit. Every other stage returns the body's
     * own result: Unit, the awaited value for stage 8, or COROUTINE_SUSPENDED.
     */
    override fun invoke(o: Any?, o2: Any?): Any? {
        return when (stage) {
            5 -> {
                (create(o, o2 as Continuation<*>) as MultiStageSuspendLambda).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            11 -> {
                val lambda = create(o, o2 as Continuation<*>) as MultiStageSuspendLambda
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
            else ->
                (create(o, o2 as Continuation<*>) as MultiStageSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * The first start (label 0 with Result.success(Unit)) and every later resume both go through
     * this method. At each accepted label, throwOnFailure rethrows a failed result, so an
     * exception from an awaited call surfaces here. Most stages accept only labels 0 and 1 and
     * throw IllegalStateException for any other label.
     */
    public override fun invokeSuspend(o: Result<Any?>): Any? {
        when (stage) {
            0 -> {
                when (this.resumeLabel) {
                    0 -> o.throwOnFailure()
                    1 -> o.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The label is set to 1 before runAnimations is called. If that call suspends, the
                // resume takes the Unit branch instead of running the animations again. Stages 1,
                // 3, 4, 10, 12 to 14 and the default stage follow the same pattern.
                return if (resumeLabel == 0) {
                    this.resumeLabel = 1
                    // ValueChangeSuspendLambda starts stage 0 with the MetadataDto it is updating.
                    val m2 = (innerScope as MetadataDto)
                    if (MetadataDto.runAnimations(m2, this) == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                } else {
                    Unit
                }
            }
            1 -> {
                when (this.resumeLabel) {
                    0 -> o.throwOnFailure()
                    1 -> o.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return if (resumeLabel == 0) {
                    this.resumeLabel = 1
                    val refresher = (innerScope as Refresher)
                    // The body finishes with Unit once this call returns without suspending, or
                    // once it is resumed at label 1.
                    if (gz.e0_2.O(refresher.dispatcher, androidx.lifecycle.p_2(refresher, null, 2), this) == COROUTINE_SUSPENDED) {
                        COROUTINE_SUSPENDED
                    } else Unit
                } else {
                    Unit
                }
            }
            2 -> {
                when (this.resumeLabel) {
                    0 -> o.throwOnFailure()
                    1 -> o.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (resumeLabel == 0) {
                    this.resumeLabel = 1
                    // Waits on the sink's job first. The listeners are flushed only after that
                    // wait completes, either directly or on a resume at label 1.
                    val t = (innerScope as EventSink).job
                    val result = t.j(this)
                    if (result == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                val sink = (innerScope as EventSink)
                val it = sink.registry
                // Every map value must be a ListenerRegistry, or the loop throws
                // ClassCastException.
                val map = it.contents as Map<*, *>
                // Flushes each listener that is a FrameProcessor in every registry and skips other
                // listeners. An empty map flushes nothing.
                for ((_, value) in map.entries) {
                    val holder = value as ListenerRegistry
                    holder.listeners.forEach { listener ->
                        (listener as? FrameProcessor)?.flush()
                    }
                }
                return Unit
            }
            3 -> {
                when (this.resumeLabel) {
                    0 -> o.throwOnFailure()
                    1 -> o.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return if (resumeLabel == 0) {
                    this.resumeLabel = 1
                    val scope = (innerScope as FlowWatcher)
                    // Three separate objects are handed to the TrackingCollector together with the
                    // watcher, and each run creates its own set.
                    val firstRef = kotlin.jvm.internal.d0_2()
                    val secondRef = kotlin.jvm.internal.d0_2()
                    val thirdRef = kotlin.jvm.internal.d0_2()
                    // The body returns Unit once collect returns, either directly or on a resume
                    // at label 1.
                    val collector = scope.source.updates().collect(TrackingCollector(0, firstRef, secondRef, thirdRef, scope), this)
                    if (collector == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                } else {
                    Unit
                }
            }
            4 -> {
                when (this.resumeLabel) {
                    0 -> o.throwOnFailure()
                    1 -> o.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return if (resumeLabel == 0) {
                    this.resumeLabel = 1
                    val scope = (innerScope as NodeState)
                    // The whole stage is a single call to ComposeSupportKt.process on the
                    // NodeState, and its suspension is passed through.
                    if (ComposeSupportKt.process(scope, this) == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                } else {
                    Unit
                }
            }
            // Label 1 means suspended in signals.receive and label 2 means suspended in
            // awaitFrame. On resume from label 2 the pending request is dispatched, as the loop
            // does when awaitFrame returns directly. The body completes with Unit once neither a
            // frameRequest nor signals is set, and otherwise returns COROUTINE_SUSPENDED.
            5 -> {
                // frameRequest and signals are read again at every check, because they can change
                // while the body is suspended.
                val m = (innerScope as FrameScheduler)
                when (this.resumeLabel) {
                    0 -> o.throwOnFailure()
                    1 -> o.throwOnFailure()
                    2 -> {
                        o.throwOnFailure()
                        m.frameRequest?.let { (it as FrameRequestImpl).dispatch() }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // Resuming after a receive goes straight to the loop.
                if (this.resumeLabel != 1) {
                    // On first start, and after a frame resume, pending signals are received once
                    // before the loop. Label 1 is stored before receive, so a suspension here
                    // resumes straight into the loop.
                    val signals = m.signals
                    if (signals != null) {
                        this.resumeLabel = 1
                        if (signals.receive(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                while (true) {
                    // Example: with frameRequest set and signals null, each pass awaits a frame
                    // and dispatches the request. This repeats while a request is set. Once the
                    // request is gone and signals is null, the body returns Unit.
                    if (m.frameRequest != null) {
                        val factory = LambdaFactory(11)
                        this.resumeLabel = 2
                        val result: Any? = ComposerUtils.frameClock(context).awaitFrame(FrameCallbackAdapter(factory, 1), this)
                        // break ends the loop with label 2 kept and returns COROUTINE_SUSPENDED,
                        // so the next resume dispatches the request at the top.
                        if (result === COROUTINE_SUSPENDED) break
                        m.frameRequest?.let { (it as FrameRequestImpl).dispatch() }
                    }
                    val signals = m.signals
                    if (signals != null) {
                        this.resumeLabel = 1
                        // If receive suspends here, label 1 is kept, so the resume skips the
                        // pre-loop receive and enters the loop again.
                        if (signals.receive(this) === COROUTINE_SUSPENDED) break
                    } else if (m.frameRequest == null) {
                        return Unit
                    }
                }
                return COROUTINE_SUSPENDED
            }
            6 -> {
                // Commits the event storage. A FileNotFoundException, whether thrown by commit or
                // delivered on resume, is logged as a warning with its message instead of being
                // rethrown. Other exceptions propagate.
                val watcher = (innerScope as EventQueue)
                when (this.resumeLabel) {
                    0 -> {
                        o.throwOnFailure()
                        try {
                            val fileStorage = watcher.storage
                            // The label is set inside the try, so a FileNotFoundException thrown
                            // directly by commit is caught by the same handler.
                            this.resumeLabel = 1
                            return if (fileStorage.commit(this) == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                        } catch (e: FileNotFoundException) {
                            return e.message?.let {
                                watcher.host.logger().warn("Event storage file not found: $it")
                                Unit
                            }
                        }
                    }
                    1 -> {
                        try {
                            // throwOnFailure sits inside the try, so a FileNotFoundException that
                            // commit failed with after suspending is also logged.
                            o.throwOnFailure()
                            return Unit
                        } catch (e: FileNotFoundException) {
                            return e.message?.let {
                                watcher.host.logger().warn("Event storage file not found: $it")
                                Unit
                            }
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            7 -> {
                // Runs one frame after another for as long as the check on the scope's context
                // holds.
                var scope: CoroutineScope
                when (this.resumeLabel) {
                    0 -> {
                        o.throwOnFailure()
                        scope = innerScope as CoroutineScope
                    }
                    1 -> {
                        o.throwOnFailure()
                        scope = innerScope as CoroutineScope
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // The check runs on the scope's coroutineContext before every frame, and the body
                // returns Unit once the check is false. Each pass awaits the frame clock of this
                // coroutine's own context with a FrameAction(0).
                while (gz.e0_2.z(scope.coroutineContext)) {
                    val action = FrameAction(0)
                    // The same scope is stored back before suspending, so a resume at label 1
                    // recovers it with the same cast.
                    innerScope = scope
                    this.resumeLabel = 1
                    val result = ComposerUtils.frameClock(context).awaitFrame(action, this)
                    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            8 -> {
                val dg = (innerScope as DragGesture)
                // Returns the awaited value instead of Unit: directly when the call does not
                // suspend, or from the resumed result at label 1.
                return when (this.resumeLabel) {
                    0 -> {
                        o.throwOnFailure()
                        // If the drag events are of another type, this cast throws before any
                        // suspension.
                        val events = dg.events as iz.j_2<*>
                        this.resumeLabel = 1
                        gz.e0_2.n(androidx.lifecycle.p_2(events, null, 15), this)
                    }
                    1 -> {
                        o.throwOnFailure()
                        o.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            9 -> {
                val m2 = (innerScope as PipelineOwner)
                when (this.resumeLabel) {
                    0 -> o.throwOnFailure()
                    1 -> o.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Drains the identify interceptor first. The FLUSH message is queued only after
                // drain has finished, either directly or on resume.
                if (resumeLabel == 0) {
                    this.resumeLabel = 1
                    val result = m2.identifyInterceptor.drain(this)
                    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // The FLUSH message carries a null payload and is queued with trySend, which does
                // not suspend.
                m2.pipeline.writeChannel.trySend(WriteQueueMessage(WriteQueueMessageType.FLUSH, null))
                return Unit
            }
            10 -> {
                return when (this.resumeLabel) {
                    0 -> {
                        o.throwOnFailure()
                        (innerScope as FileStorage).let {
                            this.resumeLabel = 1
                            // drainQueue receives the storage explicitly, and the body returns
                            // Unit once it returns or resumes at label 1.
                            if (FileStorage.drainQueue(it, this) == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                        }
                    }
                    1 -> {
                        o.throwOnFailure()
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            11 -> {
                // Stage 11 never suspends, so its resumeLabel only carries the index. Every run
                // moves the model to that index, passing 0 and true as the other arguments.
                o.throwOnFailure()
                (innerScope as OptionsModel).setPosition(this.resumeLabel, 0, true)
                return Unit
            }
            12 -> {
                return when (this.resumeLabel) {
                    0 -> {
                        o.throwOnFailure()
                        this.resumeLabel = 1
                        // Runs a PendingBlock through Layout2.perform at Priority.Default and
                        // completes with Unit when it returns or resumes.
                        val result = (innerScope as Layout2).perform(Priority.Default, PendingBlock(2, null, 1), this)
                        if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }
                    1 -> {
                        o.throwOnFailure()
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            13 -> {
                return when (this.resumeLabel) {
                    0 -> {
                        o.throwOnFailure()
                        this.resumeLabel = 1
                        // The value in the holder must be a FlagHolder, or this cast throws.
                        val scope = (innerScope as ValueHolder).holder as FlagHolder
                        val t = Coroutines.createSpec(0.0f, 400.0f, 0.5f, 1)
                        // Animates the FlagHolder to 0.0f with the spec built above. The remaining
                        // arguments are passed as given.
                        Coroutines.animateTo(scope, 0.0f, t, true, null, this, 8)
                            .let { if (it === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit }
                    }
                    1 -> {
                        o.throwOnFailure()
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            14 -> {
                return when (this.resumeLabel) {
                    0 -> {
                        o.throwOnFailure()
                        (innerScope as CallbackHolder).let {
                            this.resumeLabel = 1
                            // The awaited value is discarded, and the body returns Unit once the
                            // call returns or resumes.
                            val res = gz.e0_2.n(androidx.lifecycle.e0_2(it, null, 2), this)
                            if (res === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                        }
                    }
                    1 -> {
                        o.throwOnFailure()
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            15 -> {
                val w = (innerScope as StateWatcher)
                when (this.resumeLabel) {
                    0 -> o.throwOnFailure()
                    1 -> o.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (resumeLabel == 0) {
                    this.resumeLabel = 1
                    // Each run creates a new ItemBuffer, which the ValueCollector shares with the
                    // watcher for that one collection.
                    val buffer = ItemBuffer()
                    val result: Any? = w.source.updates().collect(ValueCollector(5, buffer, w), this)
                    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                // Every stage number outside 0 to 15 runs the DeferredTask here and finishes with
                // Unit after execute returns or resumes.
                return when (this.resumeLabel) {
                    0 -> {
                        o.throwOnFailure()
                        (innerScope as DeferredTask).let {
                            this.resumeLabel = 1
                            val result: Any? = it.execute(this)
                            if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                        }
                    }
                    1 -> {
                        o.throwOnFailure()
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
