/*
 * Runs one of several suspend bodies behind a single suspend function type, picked by the integer
 * fixed at construction. Each constructor puts its arguments into the shared subject, primary,
 * secondary and tertiary slots, and invoke casts them back to the types the chosen body expects.
 * resultCode is set only by the result-delivery constructor. Body 8 builds a body-7 instance and
 * runs it for each sharing command, so those two bodies work as a pair.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import appinfo.AppInfoKey
import appinfo.AppInfoStore
import callbacks.ResultCallback
import com.mobile.potbelly.compose.dialogs.permission.ProgressStep
import core.AppContainer
import core.GestureCallbacks
import core.GestureState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.NO_VALUE
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import pointer.PointerScope
import results.ResultBridge
import screens.ScreenKey
import sharing.SubscriberCheck
import startup.StartupTasks
import status.ResultStatus

// Several suspend lambdas merged into one class; [kind] selects the body that runs.
class ButtonClickCallback private constructor(
    @JvmField val kind: Int,
    @JvmField var subject: Any?,
    @JvmField var primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField var resultCode: Int,
) : suspend (Any?) -> Unit {

    /**
     * Kind 5: the lifecycle, target state and block go into primary, secondary and tertiary, and
     * the caller's scope is added to them when invoked.
     */
    constructor(lifecycle: Lifecycle, state: Lifecycle.State, block: Function2<*, *, *>) :
        this(5, null, lifecycle, state, block, 0)

    /**
     * The caller picks the kind and fills every slot except resultCode, which stays 0.
     */
    constructor(subject: Any?, primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) :
        this(kind, subject, primary, secondary, tertiary, 0)

    /**
     * Same as above, but subject stays null for bodies that read only primary through tertiary.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) :
        this(kind, null, primary, secondary, tertiary, 0)

    /**
     * Kind 8: initialValue sits in subject so body 8 can pass it on as the tertiary of body 7,
     * where it becomes the reset value.
     */
    constructor(started: SharingStarted, upstream: Flow<*>, shared: MutableStateFlow<*>, initialValue: Any?) :
        this(8, initialValue, started, upstream, shared, 0)

    /**
     * Kind 9: this is the only constructor that sets resultCode; the message goes into tertiary.
     */
    constructor(bridge: ResultBridge, key: String, status: ResultStatus, code: Int, message: String) :
        this(9, bridge, key, status, message, code)

    constructor(mutex: Mutex, block: Function2<*, *, *>) :
        this(4, null, null, mutex, block, 0)

    constructor(state: MutableState<*>, target: AnimationTarget) :
        this(1, null, null, state, target, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val manager = primary as Session
                if (subject == manager.valueState.value) return
                val channel = secondary as MutableState<AnimationSettings>
                // Animates with the settings read at this moment, then passes the resulting
                // current value to the callback in tertiary, if one is set.
                manager.animateTo(subject, channel.value)
                (tertiary as MutableState<((Any?) -> Any?)?>).value?.invoke(manager.currentValue())
            }
            1 -> {
                val scope = argument as CoroutineScope
                val scale = Ref.FloatRef()
                // The scale starts at 1 and reaches each FrameStep through the Ref, so a frame can
                // change it and the loop sees the change.
                scale.element = 1.0f
                // The loop has no exit of its own and ends only when the coroutine is cancelled or
                // a call throws.
                while (true) {
                    runFrame(FrameStep(secondary as MutableState<*>, tertiary as AnimationTarget, scale, scope, 1))
                    // A scale of zero pauses the loop until the condition flow reports that it may go on.
                    if (scale.element == 0.0f) {
                        snapshotFlow(FrameCondition(scope, 0)).first(ConditionCheck(2, null))
                    }
                }
            }
            2 -> {
                val store = primary as AppInfoStore
                ((subject as AppContainer).startup as StartupTasks).readiness.j()
                store.put(AppInfoKey.APP_VERSION, secondary as String)
                store.put(AppInfoKey.APP_BUILD, tertiary as String)
            }
            3 -> {
                val scope = argument as ProducerScope<Any?>
                (primary as Lifecycle).repeatOnLifecycle(
                    secondary as Lifecycle.State,
                    androidx.lifecycle.p_2(tertiary as Flow<*>, scope, null, 0) as suspend CoroutineScope.() -> Unit,
                )
                // Closing the producer once repeatOnLifecycle returns ends the flow for its
                // collector, which would otherwise keep waiting.
                scope.close()
            }
            // The block runs in a fresh coroutineScope while the lock is held, so the lock is
            // released only after every child the block started has finished.
            4 -> (secondary as Mutex).withLock {
                coroutineScope(
                    androidx.lifecycle.p_2(tertiary as Function2<*, *, *>, null, 1) as suspend CoroutineScope.() -> Unit,
                )
            }
            5 -> {
                val scope = argument as CoroutineScope
                // Dispatchers.Main.immediate skips redispatch when the caller is already on the
                // main thread.
                withContext(
                    Dispatchers.Main.immediate,
                    androidx.lifecycle.g1_2(
                        primary as Lifecycle,
                        secondary as Lifecycle.State,
                        scope,
                        tertiary as Function2<*, *, *>,
                        null,
                    ) as suspend CoroutineScope.() -> Unit,
                )
            }
            6 -> coroutineScope(
                PointerHandler(
                    argument as PointerScope,
                    primary as (Any?) -> Any?,
                    secondary as GestureCallbacks,
                    tertiary as GestureState,
                    null,
                    1,
                ),
            )
            7 -> {
                val shared = secondary as MutableStateFlow<Any?>
                when (argument as SharingCommand) {
                    // START collects upstream into the state flow, and collectLatest in body 8
                    // cancels this collection when a new command arrives.
                    SharingCommand.START -> (primary as Flow<Any?>).collect(shared)
                    // STOP only returns, so the state flow keeps its last value.
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        // A state flow cannot drop its value, so a reset needs an initial value,
                        // and NO_VALUE means none was given.
                        if (tertiary === NO_VALUE) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        shared.tryEmit(tertiary)
                    }
                }
            }
            8 -> {
                val upstream = secondary as Flow<Any?>
                val shared = tertiary as MutableStateFlow<Any?>
                val started = primary as SharingStarted
                // Eagerly and Lazily are matched by identity and need no commands, while any other
                // strategy drives body 7.
                if (started === SharingStarted.Eagerly) {
                    upstream.collect(shared)
                    return
                }
                if (started !== SharingStarted.Lazily) {
                    // distinctUntilChanged drops repeated commands, so two STARTs in a row do not
                    // restart the collection.
                    started.command(shared.subscriptionCount).distinctUntilChanged()
                        .collectLatest(ButtonClickCallback(upstream, shared, subject, 7))
                    return
                }
                // Lazily first suspends until a subscription count satisfies SubscriberCheck, then
                // collects without stopping.
                shared.subscriptionCount.first(SubscriberCheck())
                upstream.collect(shared)
            }
            9 -> {
                val registry = (subject as ResultBridge).registry
                val key = primary as String
                // A key with no listener means nothing is delivered.
                val callback = registry.listeners[key] as ResultCallback?
                if (callback != null) {
                    callback.invoke(secondary as ResultStatus, resultCode, tertiary as String)
                    // Removing the listener after the call means a second delivery for the same
                    // key finds nothing.
                    registry.listeners.remove(key)
                }
            }
            else -> {
                val scope = argument as CoroutineScope
                val host = primary as TransitionHost
                val key = secondary as ScreenKey
                // When the host shows a different key, only the transition, if any, runs under
                // host.mutationLock, and the progress animation is skipped.
                if (host.currentKey.value != key) {
                    val transition = host.transition
                    if (transition != null) {
                        runLocked(host.mutationLock, TransitionJob(transition, host, key, null))
                    }
                    return
                }
                // Animates the progress back to zero over the remaining share of the duration.
                val durationMillis = ((tertiary as TransitionTiming).durationNanos.value as Number).toLong() / 1000000
                val start = host.progress.floatValue
                // The tween lasts the current progress fraction of the full duration, so progress
                // 0.4 with 300 ms gives 120 ms and the return to zero keeps the pace of a full
                // run.
                val spec = tweenSpec((host.progress.floatValue * durationMillis).toInt())
                runAnimation(start, 0.0f, spec, ProgressStep(scope, host, key, 8))
            }
        }
    }
}
