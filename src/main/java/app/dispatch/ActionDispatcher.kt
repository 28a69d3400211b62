/*
 * Implements a one-argument function object. The integer kind fixed at construction picks one
 * branch of invoke, and target is the one captured value. Each branch casts target and arg to the
 * types it expects, so a mismatched pair fails with ClassCastException when called. The branches
 * cover animation callbacks, dependency-injection module setup, store shutdown, save checks,
 * scroll consumption for plain, list and pager state, snapshot read recording, cache eviction,
 * HTTP header copying and recomposer shutdown. Most branches return Unit, and some return a
 * Boolean, a Float of consumed scroll or a built object.
 */
package app.dispatch

import android.app.Application
import android.content.Context
import cache.CacheEntry
import cache.LruCache
import checks.Preconditions
import collection.MutableObjectIntMap
import collection.MutableObjectSet
import com.mobile.potbelly.ui.app.NavigationWrapperKt
import com.mobile.potbelly.ui.perk.BasePerksViewModel
import com.mobile.potbelly.utils.nav.NavigationItem
import coroutines.Cancellations
import di.android.ContextDefinition
import di.definition.BeanDefinition
import di.definition.Kind
import di.ext.ClassNames
import di.instance.SingleInstanceFactory
import di.module.Module
import di.registry.ScopeRegistry
import effect.DisposeHandle
import gestures.ScrollableContainerNode
import graphics.GraphicsLayerScope
import inspect.InspectorInfo
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.http.HeadersBuilder
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannelOperationsKt
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import lazy.ItemHandle
import lazy.ScopeInvalidator
import lazylist.ListMeasureResult
import lazylist.ListState
import nav.Navigator
import node.TraversableNode
import observer.SnapshotObserver
import observer.StateObjectImpl
import overlay.OverlayDefaults
import overlay.OverlayFactory
import pager.PageMeasureResult
import pager.PageScrollState
import runtime.EffectScope
import runtime.IntState
import runtime.MutableIntState
import runtime.Recomposer
import runtime.RecomposerState
import runtime.Recorder
import runtime.State
import saveable.SaveableHolder
import saveable.SaveableRegistry
import scroll.ScrollState
import serial.SingletonSerializer
import serial.descriptors.DescriptorBuilder
import spacing.PaddingValues
import store.FileConnection
import store.FinalState
import store.StoreController
import sync.WaitSource
import sync.Waiter
import unit.IntSize

/**
 * Single-argument function whose behaviour is chosen by [kind]; [target] holds the captured value.
 */
public class ActionDispatcher : (Any?) -> Any? {
    @JvmField
    public val kind: Int

    @JvmField
    public val target: Any?

    public constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind 26, so calling invoke resumes the waiter.
     */
    public constructor(waiter: Waiter, source: WaitSource) {
        kind = 26
        target = waiter
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Passes the scope's current value and its velocity, converted back from vector form
            // through floatConverter, to the captured two-argument block.
            0 -> {
                val block = target as (Any?, Any?) -> Any?
                val converter = floatConverter
                val scope = arg as AnimationScope
                block(scope.valueState.value, converter.fromVector(scope.velocity))
                Unit
            }
            1 -> {
                val serializer = target as SingletonSerializer
                val builder = arg as DescriptorBuilder
                builder.annotations = serializer.annotations
                Unit
            }
            2 -> {
                // Registers the context as a root-scoped singleton. An Application is declared
                // under type Application and gets Context as a secondary type. It also gets an
                // extra mapping key, Context's full class name plus "::" plus the root qualifier,
                // that points at the same factory, so Context lookups yield that instance. Any
                // other context is declared under Context alone, and the provider is tagged 0 or 1
                // to match the case.
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val context = target as Context
                val module = arg as Module
                if (context is Application) {
                    val provider = ContextDefinition(context, 0)
                    val definition = BeanDefinition(rootQualifier, Application::class, provider, Kind.Singleton)
                    val factory = SingleInstanceFactory(definition)
                    module.add(factory)
                    val contextClass = Context::class
                    definition.secondaryTypes = definition.secondaryTypes + contextClass
                    val mapping = ClassNames.fullName(contextClass) + "::" + rootQualifier
                    module.mappings.put(mapping, factory)
                } else {
                    val provider = ContextDefinition(context, 1)
                    val definition = BeanDefinition(rootQualifier, Context::class, provider, Kind.Singleton)
                    module.add(SingleInstanceFactory(definition))
                }
                Unit
            }
            3 -> NavigationWrapperKt.onNavigationItem(target as Navigator, arg as NavigationItem)
            4 -> BasePerksViewModel.onFlagChanged(target as BasePerksViewModel, arg as Boolean)
            5 -> {
                val controller = target as StoreController
                val connection = controller.lazyConnection
                val cause = arg as Throwable?
                if (cause != null) {
                    controller.stateHolder.update(FinalState(cause))
                }
                // Checking isInitialized first keeps completion from creating a connection only to
                // close it.
                if (connection.isInitialized()) {
                    (connection.value as FileConnection).close()
                }
                Unit
            }
            // A holder without a registry treats every value as saveable.
            6 -> (target as SaveableHolder).registry?.canBeSaved(arg) ?: true
            7 -> {
                val flag = target as Ref.BooleanRef
                val node = arg as TraversableNode
                val hit: Boolean
                // Once an enabled node has been seen, the ref stays true and later nodes are not
                // cast or read. The negated return is true until then and false from that node on.
                if (!flag.element) {
                    hit = (node as ScrollableContainerNode).enabled
                } else {
                    hit = true
                }
                flag.element = hit
                !hit
            }
            8 -> {
                val state = target as ScrollState
                val delta = arg as Float
                val valueState = state.valueState
                // Adds the sub-pixel remainder kept from earlier calls, clamps to 0..max, moves
                // the integer value by the rounded step and keeps the new remainder. For example,
                // value 10, remainder 0.2 and delta 2.7 give 12.9; the 2.9 step rounds to 3, the
                // value becomes 13, the remainder -0.1, and 2.7 is returned. With value 98, max
                // 100 and delta 5, it clamps to 100 and returns 2.
                val absolute = valueState.intValue + delta + state.accumulator
                val clamped = absolute.coerceIn(0.0f, state.maxValueState.intValue.toFloat())
                val unclamped = absolute == clamped
                val consumed = clamped - valueState.intValue
                val rounded = Math.round(consumed)
                valueState.intValue = valueState.intValue + rounded
                state.accumulator = consumed - rounded
                // An unclamped move reports the whole delta as consumed, and a clamped one only
                // the distance actually covered.
                if (!unclamped) consumed else delta
            }
            // Returns retainAll's Boolean, which is true only when the list changed.
            9 -> (arg as MutableList<Any?>).retainAll(target as Collection<Any?>)
            10 -> {
                val observer = target as SnapshotObserver
                // Runs under the observer lock, and currentMap and currentScope must be set, or
                // the !! throws NullPointerException.
                synchronized(observer.lock) {
                    val scopeMap = observer.currentMap!!
                    val scope = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    var reads = scopeMap.currentScopeReads
                    // The first read in a scope creates its reads map and stores it both as
                    // current and in scopeToValues, so later reads in the same scope reuse it.
                    if (reads == null) {
                        reads = MutableObjectIntMap()
                        scopeMap.currentScopeReads = reads
                        scopeMap.scopeToValues.set(scope, reads)
                    }
                    scopeMap.recordRead(arg, token, scope, reads)
                }
                Unit
            }
            11 -> {
                val cache = target as LruCache
                val entries = arg as Collection<*>
                // Evicts only the first element of the collection from the index and from both
                // queues. An empty collection changes nothing and yields null instead of Unit.
                val eldest = entries.firstOrNull() as CacheEntry?
                if (eldest != null) {
                    cache.index.delete(eldest.key)
                    cache.accessQueue?.remove(eldest)
                    cache.writeQueue.remove(eldest)
                    Unit
                } else {
                    null
                }
            }
            12 -> {
                val factory = target as OverlayFactory
                arg as Float
                // The Float argument is only cast, so the overlay is built the same way for every
                // value.
                factory.create().combine(OverlayDefaults.base)
            }
            13 -> HttpClient.g(target as HttpClient, arg as Throwable?)
            14 -> HttpClientConfig.f(target as HttpClientPlugin<*, *>, arg as HttpClient)
            15 -> HttpClientKt.a(target as HttpClientEngine, arg as Throwable?)
            16 -> ByteWriteChannelOperationsKt.b(target as ByteChannel, arg as Throwable?)
            17 -> {
                val headers = target as Map<*, *>
                val builder = arg as HeadersBuilder
                // Keys are lowercased before appending, so "Content-Type" and "content-type" in
                // the map both end up as values under "content-type".
                for (entry in headers.entries) {
                    val key = entry.key as String
                    val value = entry.value as String
                    val lowered = key.lowercase()
                    builder.append(lowered, value)
                }
                Unit
            }
            18 -> {
                val padding = target as PaddingValues
                val info = arg as InspectorInfo
                info.setName("padding")
                info.properties().put(padding, "paddingValues")
                Unit
            }
            19 -> {
                val state = target as IntState
                // IntSize keeps the width in the upper 32 bits, so shifting right by 32 yields it;
                // a packed value of 0x0000006400000032 gives 100. Only the width reaches the
                // state.
                val width = ((arg as IntSize).packedValue shr 32).toInt()
                (state as MutableIntState).intValue = width
                Unit
            }
            20 -> {
                val state = target as State<*>
                (arg as GraphicsLayerScope).applyValue((state.value as Number).toFloat())
                Unit
            }
            21 -> {
                // Acts as a constant function, returning the captured target whatever Int is
                // passed.
                val value = target
                arg as Int
                value
            }
            22 -> {
                val state = target as ListState
                // The drag delta is negated into scroll direction here and negated back on return.
                // A delta toward an edge the list cannot scroll past is consumed as zero.
                var delta = -(arg as Float)
                if (delta < 0.0f && !state.canScrollBackward() || delta > 0.0f && !state.canScrollForward()) {
                    delta = 0.0f
                } else {
                    // A drag may start only while at most half a pixel of scroll is pending;
                    // otherwise Preconditions.fail is called.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        Preconditions.fail("entered drag with non-zero pending scroll")
                    }
                    state.hadScroll = true
                    state.pendingScroll += delta
                    // Only whole pixels are applied. The pending amount is rounded, and the last
                    // measure result, plus any lookahead result, is shifted by that many pixels
                    // instead of remeasuring. If either shift fails, a full remeasure is forced.
                    // notifyScroll receives the drop in pendingScroll across this step.
                    if (Math.abs(state.pendingScroll) > 0.5f) {
                        val pending = state.pendingScroll
                        val rounded = Math.round(pending)
                        var result: ListMeasureResult? =
                            (state.measureResultState.value as ListMeasureResult).shiftedBy(rounded, !state.hasLookahead)
                        if (result != null) {
                            val lookahead = state.lookaheadResult
                            if (lookahead != null) {
                                val shifted = lookahead.shiftedBy(rounded, true)
                                if (shifted != null) {
                                    state.lookaheadResult = shifted
                                } else {
                                    result = null
                                }
                            }
                        }
                        if (result != null) {
                            state.applyResult(result, state.hasLookahead, true)
                            ScopeInvalidator.invalidate(state.remeasureInvalidator)
                            state.notifyScroll(pending - state.pendingScroll, result)
                        } else {
                            state.remeasurement?.forceRemeasure()
                            state.notifyScroll(pending - state.pendingScroll, state.currentResult())
                        }
                    }
                    // Pending scroll still above half a pixel was not absorbed, so it is taken off
                    // the delta and cleared. For example, delta 10 with 3 left pending returns -7.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        delta -= state.pendingScroll
                        state.pendingScroll = 0.0f
                    }
                }
                -delta
            }
            23 -> {
                val state = target as PageScrollState
                var delta = -(arg as Float)
                // Repeats the list branch's steps for pager state, with the same half-pixel rule
                // and the same fallback to a forced remeasure.
                if (delta < 0.0f && !state.canScrollBackward() || delta > 0.0f && !state.canScrollForward()) {
                    delta = 0.0f
                } else {
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        Preconditions.fail("entered drag with non-zero pending scroll")
                    }
                    state.pendingScroll += delta
                    if (Math.abs(state.pendingScroll) > 0.5f) {
                        val pending = state.pendingScroll
                        val rounded = pending.roundToInt()
                        var result: PageMeasureResult? =
                            (state.measureResultState.value as PageMeasureResult).shiftedBy(rounded, !state.hasLookahead)
                        if (result != null) {
                            val lookahead = state.lookaheadResult
                            if (lookahead != null) {
                                val shifted = lookahead.shiftedBy(rounded, true)
                                if (shifted != null) {
                                    state.lookaheadResult = shifted
                                } else {
                                    result = null
                                }
                            }
                        }
                        if (result != null) {
                            state.applyResult(result, state.hasLookahead, true)
                            ScopeInvalidator.invalidate(state.remeasureInvalidator)
                            state.notifyScroll(pending - state.pendingScroll, result)
                        } else {
                            state.remeasurement?.forceRemeasure()
                            state.notifyScroll(pending - state.pendingScroll, state.currentResult())
                        }
                    }
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        delta -= state.pendingScroll
                        state.pendingScroll = 0.0f
                    }
                }
                -delta
            }
            24 -> {
                val item = target as ItemHandle
                arg as EffectScope?
                DisposeHandle(item, 11)
            }
            // A null registry accepts any value, like a holder without a registry in kind 6.
            25 -> (target as SaveableRegistry?)?.canBeSaved(arg) ?: true
            26 -> {
                val waiter = target as Waiter
                arg as Throwable?
                waiter.resume(null)
                Unit
            }
            27 -> {
                (target as Recorder).record(arg)
                Unit
            }
            28 -> {
                val recomposer = target as Recomposer
                val cause = arg as Throwable?
                val cancellation = Cancellations.cancellationException("Recomposer effect job completed", cause)
                synchronized(recomposer.stateLock) {
                    val job = recomposer.runnerJob
                    // While a runner job exists, the recomposer enters ShuttingDown, cancels that
                    // job, drops the pending work continuation and registers a further completion
                    // handler on the job. Without a runner job, it records the cancellation as
                    // closeCause and goes straight to ShutDown.
                    if (job != null) {
                        recomposer.stateFlow.updateState(null, RecomposerState.ShuttingDown)
                        job.cancel(cancellation)
                        recomposer.workContinuation = null
                        job.invokeOnCompletion(io.ktor.client.plugins.websocket.b_2(26, recomposer, cause))
                    } else {
                        recomposer.closeCause = cancellation
                        recomposer.stateFlow.updateState(null, RecomposerState.ShutDown)
                    }
                }
                Unit
            }
            else -> {
                val set = target as MutableObjectSet
                // Handles every kind outside 0..28; a state object records the read before arg is
                // added to the set.
                if (arg is StateObjectImpl) {
                    arg.recordReadIn(4)
                }
                set.add(arg)
                Unit
            }
        }
    }
}
