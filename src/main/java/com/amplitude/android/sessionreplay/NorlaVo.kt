/*
 * Records the app's on-screen windows as rrweb-style replay events and feeds them into an upload
 * pipeline. Construction ends in the init block, which warms up reflection helpers and bootstraps:
 * network metering detection, remote config fetch, storage cleanup, pipeline start and, when
 * autoStart is set, start(). start() hooks root windows; their pre-draw, global-layout and touch
 * events go through submitSnapshot into a debouncer that calls captureSnapshot. captureSnapshot
 * walks every window under a 10 ms budget each, merges the results under one root node and hands
 * the tree to backgroundProcessor. There processSnapshot emits either a full snapshot (meta plus
 * full event) or an incremental diff against replayState.previousSnapshotResult, and every event
 * becomes a WRITE command for uploadPipeline. shouldRecord gates all capture, and replayState,
 * snapshotSequence and existingImageIdentifiers carry state between snapshots.
 */
package com.amplitude.android.sessionreplay

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import com.amplitude.SnapshotException
import com.amplitude.android.sessionreplay.config.ConfigManager
import com.amplitude.android.sessionreplay.config.PrivacyConfig
import com.amplitude.android.sessionreplay.config.RemoteConfigServer
import com.amplitude.android.sessionreplay.config.SamplingConfig
import com.amplitude.android.sessionreplay.config.NorlaVoConfig
import com.amplitude.android.sessionreplay.internal.InternalOptions
import com.amplitude.sessionreplay.transform.rrweb.RREvent
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.ref.WeakReference
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext
import kotlin.collections.ArrayDeque
import kotlin.Result

/**
 * Recording needs a positive sessionId, and context must be an Application instance because the
 * constructor casts it to one when building the weak application reference.
 */
class NorlaVo(
    val apiKey: String,
    val context: Context,
    private var deviceId: String,
    private var sessionId: Long,
    var optOut: Boolean = false,
    var sampleRate: Number = 0.0,
    private var logger: Logger? = LogcatLogger(),
    enableRemoteConfig: Boolean = true,
    var serverZone: ServerZone = ServerZone.US,
    private var serverUrl: String? = null,
    bandwidthLimitBytes: Int? = null,
    storageLimitMB: Int? = null,
    val internalOptions: InternalOptions = InternalOptions(),
    privacyConfig: PrivacyConfig = PrivacyConfig(),
    val library: String = "$LIBRARY/$VERSION",
    private val autoStart: Boolean = true,
) : Application.ActivityLifecycleCallbacks, ComponentCallbacks2, CoroutineScope {
    private val norlaVoDispatchers = NorlaVoDispatchers()
    val norlaVoLogger = NorlaVoLogger(logger)
    private val debouncer = Debouncer(this, norlaVoLogger)
    private val viewCache = ViewCache(privacyConfig, norlaVoLogger)
    val backgroundProcessor: ScheduledExecutorService by lazy { createBackgroundProcessor() }
    private val webViewManager = WebViewManager(::storeEventsForSessionInBackgroundQueue, norlaVoLogger, context)
    /**
     * A null limit falls back to 10,000,000 bytes, and this resolved value is what
     * BandwidthThrottler receives further down.
     */
    private var bandwidthLimitBytes: Int = (bandwidthLimitBytes ?: 10_000_000)

    // Storage limit in bytes (clamp to minimum of 90MB)
    var storageLimitBytes: Long =
        maxOf(
            94_371_840L,
            (storageLimitMB ?: 100) * 1_000_000L,
        )
    /**
     * Overwritten by remote config in onConfigChangedHandler; shouldRecord and flush both read it,
     * so false stops capture and uploads alike.
     */
    var captureEnabled = true
    /**
     * Image identifiers whose style block has already been emitted. fullSnapshot clears it so each
     * full snapshot carries every style again, and incremental snapshots add only identifiers not
     * yet seen. It is touched only from processSnapshot, which runs on backgroundProcessor.
     */
    private var existingImageIdentifiers = mutableListOf<String>()
    /**
     * Always "deviceId/sessionId", for example device "abc" and session 1700 give "abc/1700". It
     * is recomputed whenever either part changes.
     */
    private var norlaVoId = getNorlaVoId()
    val gson = Gson()
    val prettyGson = GsonBuilder().setPrettyPrinting().create()
    val replayState: ReplayState = ReplayState()
    /**
     * Supplies event ids in increasing order: a full snapshot takes two (meta, then full) and an
     * incremental snapshot takes one.
     */
    val snapshotSequence = AtomicLong(0)
    private val snapshot = Snapshot(norlaVoLogger = norlaVoLogger, viewCache = viewCache, webViewManager = webViewManager)
    private val packer = Packer()
    val packFn =
        if (internalOptions.pack) {
            packer::pack
        } else {
            ::eventToJson
        }
    /**
     * Replaced, not mutated, when remote config delivers a new sample rate.
     */
    var sampler = Sampler(sampleRate = sampleRate)
    private val transformer = Transformer()
    /**
     * Created before bandwidthThrottler and uploadPipeline, because both take storage as a
     * dependency.
     */
    val storage = Storage(norlaVo = this, context = context, norlaVoLogger = norlaVoLogger)
    val bandwidthThrottler = BandwidthThrottler(this.bandwidthLimitBytes, storage, norlaVoLogger)
    private val uploadPipeline = UploadPipeline(this, storage, norlaVoDispatchers, norlaVoLogger, bandwidthThrottler)
    val norlaVoServer = NorlaVoServer(norlaVoLogger)
    private val remoteConfigServer = RemoteConfigServer(serverZone, norlaVoLogger)

    /**
     * Starts from the constructor's optOut and sampleRate with capture enabled. Remote results are
     * reported through onConfigChangedHandler with the old and new config.
     */
    private val configManager =
        ConfigManager(
            apiKey,
            optOut,
            enableRemoteConfig,
            NorlaVoConfig(
                privacyConfig = privacyConfig,
                samplingConfig = SamplingConfig(captureEnabled = true, sampleRate = sampleRate.toDouble()),
            ),
            remoteConfigServer,
            storage,
            norlaVoDispatchers,
            norlaVoLogger,
        )

    // Defines whether there we should consider a low memory state.
    private var lowMemoryMode: Boolean = false

    /**
     * Every use goes through get(), and each step is skipped if the reference has been cleared.
     */
    private var application: WeakReference<Application> = WeakReference(context as Application)

    /**
     * Routes attach and detach notifications for root views to rootViewAdded and rootViewRemoved.
     */
    private val onRootViewsChangedListener =
        OnRootViewsChangedListener { view, attached ->
            if (attached) {
                rootViewAdded(view)
            } else {
                rootViewRemoved(view)
            }
        }

    private val windowManager by lazy {
        context.getSystemService(WindowManager::class.java)
    }

    /**
     * Makes start and stop take turns, so isStarted and the attached listeners change together.
     * Both run on the main dispatcher.
     */
    val startMutex = Mutex()

    private var unmeteredConnectivityChecker: UnmeteredConnectivityChecker? = null
    /**
     * Assigned in attachNetworkListener during bootstrap. startNetworkListener reads it without a
     * check, so bootstrap must run before start; the init block guarantees this order.
     */
    private lateinit var unmeteredNetworkListener: UnmeteredNetworkListener

    /**
     * Used for debug logging and as packFn when packing is off.
     */
    fun eventToJson(event: RREvent): String {
        return gson.toJson(event)
    }

    companion object {
        const val LIBRARY = "session-replay-android"
        const val VERSION = "0.20.13"
        /**
         * Type of the synthetic node that parents every window in a merged snapshot.
         */
        const val SR_ROOT = "sr_root"
        const val AMPLITUDE_SR_ID = "[Amplitude] Session Replay ID"
        const val DEBOUNCER_DELAY_MS = 100L

        /**
         * The mask, unmask and block helpers each overwrite whatever tag the view already had.
         */
        fun mask(view: View) {
            view.tag = "amp-mask"
        }

        fun unmask(view: View) {
            view.tag = "amp-unmask"
        }

        fun block(view: View) {
            view.tag = "amp-block"
        }
    }

    /**
     * Written under startMutex on the main dispatcher and read by shouldRecord from any thread
     * that captures or stores.
     */
    internal var isStarted: Boolean = false

    /**
     * isStarted becomes true even when sessionId is invalid; in that case no listeners are
     * attached. Dispatchers.Main.immediate runs the body right away when the caller is already on
     * the main thread.
     */
    fun start() {
        launch(Dispatchers.Main.immediate) {
            startMutex.withLock {
                isStarted = true
                if (isSessionIdValid()) {
                    attachAllListeners()
                }
            }
        }
    }

    /**
     * Detaches unconditionally. Any error while detaching is caught and reported inside
     * detachAllListeners.
     */
    fun stop() {
        launch(Dispatchers.Main.immediate) {
            startMutex.withLock {
                isStarted = false
                detachAllListeners()
            }
        }
    }

    /**
     * The spy listener is added before existing root views are walked, so windows that appear
     * later are still picked up. If any step throws, the remaining steps are skipped and the error
     * is tracked and logged.
     */
    fun attachAllListeners() {
        try {
            startNetworkListener()
            rootViewsSpy.listeners.add(onRootViewsChangedListener)
            // Walks a copy, so changes to the spy's set during rootViewAdded do not disturb the
            // loop.
            rootViewsSpy.rootViews.toList().forEach { rootView ->
                rootViewAdded(rootView)
            }

            application.get()?.registerActivityLifecycleCallbacks(this)
            application.get()?.registerComponentCallbacks(this)
        } catch (exception: Throwable) {
            Diagnostics.trackError(exception, "startup")
            norlaVoLogger.warn { "Failed to attach listeners: ${exception.message}" }
        }
    }

    fun detachAllListeners() {
        try {
            stopNetworkListener()
            rootViewsSpy.listeners.remove(onRootViewsChangedListener)
            // Iterates over a copy because removeView works on the same replayState collections.
            for (rootView in replayState.rootViews.toList()) {
                replayState.removeView(rootView)
            }
            application.get()?.unregisterComponentCallbacks(this)
            application.get()?.unregisterActivityLifecycleCallbacks(this)
        } catch (exception: Throwable) {
            Diagnostics.trackError(exception, "detach all listeners")
        }
    }

    /**
     * Views without a phone window are ignored. When the attach count is zero and the window has
     * no decor view yet, a DecorViewReadyListener is queued and calls attachToView once content
     * appears. Otherwise the existing decor view, if any, is attached at once.
     */
    private fun rootViewAdded(rootView: View) {
        val window = rootView.phoneWindow ?: return
        if (WindowAttachCount.windowAttachCount(rootView) == 0) {
            val callback: (View) -> Unit = { target ->
                attachToView(target, window)
            }
            val decorView = window.peekDecorView()
            if (decorView != null) {
                callback(decorView)
            } else {
                // Wait until the window has a decor view
                val windowListeners = window.listeners
                windowListeners.onContentChangedListeners.add(
                    DecorViewReadyListener(windowListeners, window, callback),
                )
            }
        } else {
            window.peekDecorView()?.let { decorView ->
                attachToView(decorView, window)
            }
        }
    }

    /**
     * Does nothing when the view has no window or the window has no decor view.
     */
    private fun rootViewRemoved(rootView: View) {
        val window = rootView.phoneWindow ?: return
        val decorView = window.peekDecorView() ?: return
        detachFromView(decorView)
    }

    /**
     * Fresh listener objects are built on every call, but they are registered only if the decor
     * view has no registration yet. A repeated call therefore keeps the first registration and
     * discards the new objects. The rootViews list and the registrations map are checked
     * separately, so neither gains a duplicate.
     */
    fun attachToView(
        decorView: View,
        window: Window,
    ) {
        norlaVoLogger.debug { "Attaching to view: $decorView" }
        // Returns true through onViewUpdatedHandler, so the draw pass is never cancelled.
        val onPreDrawListener = ViewTreeObserver.OnPreDrawListener { onViewUpdatedHandler() }
        val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { onViewUpdatedHandler() }
        val onTouchEventListener = getOnTouchEventListener()
        val registration = ViewRegistration(onPreDrawListener, onGlobalLayoutListener, onTouchEventListener, window)
        if (!replayState.rootViews.contains(decorView)) {
            replayState.rootViews.add(decorView)
        }
        if (!replayState.registrations.containsKey(decorView)) {
            replayState.registrations[decorView] = registration
            decorView.viewTreeObserver.addOnPreDrawListener(onPreDrawListener)
            decorView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
            window.listeners.touchEventInterceptors.add(onTouchEventListener)
        }
    }

    private fun detachFromView(decorView: View) {
        norlaVoLogger.debug { "Detaching from view: $decorView" }
        replayState.removeView(decorView)
    }

    /**
     * The network listener is created before start() runs, because startNetworkListener needs it.
     * Cleanup and initialisation are queued on norlaVoDispatchers, and their order follows that
     * dispatcher. isRunning is set before the command loop and the upload schedule are launched.
     */
    private fun bootstrap() {
        norlaVoId = getNorlaVoId()
        attachNetworkListener()
        configManager.fetchRemoteConfig(context, library, ::onConfigChangedHandler)
        storageCleanup()
        norlaVoDispatchers.dispatch { storage.initialize() }
        uploadPipeline.isRunning = true
        val pipelineDispatchers = uploadPipeline.dispatchers
        pipelineDispatchers.dispatch { uploadPipeline.processCommands() }
        pipelineDispatchers.scope.launch(pipelineDispatchers.dispatcher) { uploadPipeline.scheduleUploads() }
        if (autoStart) {
            start()
        }
    }

    /**
     * The network defaults to metered. It stays metered when connectivity cannot be checked or the
     * check throws. A service that is not a ConnectivityManager, including null, is treated as
     * unmetered, so no throttling applies. For example, active Wi-Fi reporting NOT_METERED sets
     * isMetered to false.
     */
    private fun attachNetworkListener() {
        // Create unmetered connectivity checker
        val connectivityChecker = UnmeteredConnectivityChecker(context, norlaVoLogger)
        unmeteredConnectivityChecker = connectivityChecker

        // Throttle bandwidth unless the current network is unmetered
        var isUnmetered = false
        if (connectivityChecker.canCheckConnectivity) {
            try {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                if (connectivityManager is ConnectivityManager) {
                    val activeNetwork = connectivityManager.activeNetwork
                    if (activeNetwork != null) {
                        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                        if (capabilities != null) {
                            isUnmetered = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                        }
                    }
                } else {
                    norlaVoLogger.debug("Service is not an instance of ConnectivityManager. Offline mode is not supported")
                    isUnmetered = true
                }
            } catch (e: Throwable) {
                norlaVoLogger.warn("Error checking network connectivity: ${e.message}")
                norlaVoLogger.warn(e.stackTraceToString())
            }
        }
        bandwidthThrottler.isMetered = !isUnmetered

        // Create network listener for detecting unmetered network status
        unmeteredNetworkListener = UnmeteredNetworkListener(context, norlaVoLogger)
        // Whenever an unmetered network appears, queued events are flushed.
        unmeteredNetworkListener.onUnmeteredNetworkDetected = {
            flush()
        }
    }

    /**
     * Snapshots are built outside the background processor and then handed to it. If any window
     * fails, nothing from this pass is kept, and another capture is requested through the
     * debouncer.
     */
    fun captureSnapshot() {
        if (!shouldRecord()) {
            return
        }

        val startedAt = System.currentTimeMillis()
        val screenSize = getScreenDimensions()

        val windowSnapshots =
            replayState.rootViews

                .filter { view ->
                    ViewUtils.isCapturable(view)
                }

                // Create snapshots for all windows
                .map { view ->
                    val pendingViews = ArrayDeque<PendingView>()
                    // Each window gets its own 10 ms budget. With three windows, up to about 30 ms
                    // can be spent in total.
                    val snapshotStartedAt = System.currentTimeMillis()
                    var rootNode: RRMobileViewNode? = null
                    try {
                        pendingViews.addLast(PendingView(view, null))
                        // Each window gets at most 10ms to be traversed
                        while (pendingViews.isNotEmpty() && System.currentTimeMillis() - snapshotStartedAt < 10L) {
                            // processNext takes work from the queue and may add children to it.
                            // The first node it returns becomes the window's root.
                            val node = snapshot.processNext(pendingViews)
                            if (rootNode == null) {
                                rootNode = node
                            }
                        }
                        // Three outcomes: an empty queue with a root is a success; a non-empty
                        // queue means the budget ran out; an empty queue without a root is a
                        // failure.
                        if (pendingViews.isEmpty() && rootNode != null) {
                            Result.success(rootNode)
                        } else if (pendingViews.isNotEmpty()) {
                            Result.failure<RRMobileViewNode>(SnapshotException("Time limit reached"))
                        } else {
                            Result.failure<RRMobileViewNode>(SnapshotException("Root node is null"))
                        }
                    } catch (e: Throwable) {
                        Diagnostics.trackError(e, "Snapshot.create")
                        Result.failure<RRMobileViewNode>(e)
                    }
                }

        // One failed window, for example the second of three running past 10 ms, discards all of
        // them and schedules a retry.
        windowSnapshots.firstOrNull { result ->
            result.isFailure
        }?.let { failedResult ->
            val durationMs = System.currentTimeMillis() - startedAt
            norlaVoLogger.warn { "Snapshot failed after ${durationMs}ms: ${failedResult.exceptionOrNull()}" }
            submitSnapshot()
            return // Prevent processing any further snapshots if there is any that failed
        }

        val width = screenSize.x
        val length = screenSize.y

        // Every result is a success at this point, so mapNotNull keeps every window's node.
        val windowViewNodes: List<RRMobileViewNode> = windowSnapshots.mapNotNull(Result<RRMobileViewNode>::getOrNull)

        // Every window becomes a child of the root node, whose id is 2
        windowViewNodes.forEach { node ->
            node.parentId = 2
        }

        // Merge all window snapshots into a single tree
        val viewNodeTree =
            RRMobileViewNode(
                id = 2,
                type = SR_ROOT,
                width = width,
                height = length,
                children = windowViewNodes.toMutableList(),
            )

        // Measures only the capture part. Background processing is not included.
        val latency = System.currentTimeMillis() - startedAt

        // These counters are fed only while a debug-level diagnostics logger is enabled.
        if (SnapshotDiagnostics.logger?.isEnabled(LogLevel.DEBUG) == true) {
            SnapshotDiagnostics.totalDurationMs += latency.toFloat()
            SnapshotDiagnostics.snapshotCount++
        }

        Diagnostics.trackCaptureMs(latency)
        norlaVoLogger.debug { "Captured snapshot in ${latency}ms" }

        // Asynchronously process the snapshot so we don't have to block UI thread.
        backgroundProcessor.submit {
            // The capture time and screen size travel with the tree, so processing can measure
            // queue delay and detect a resize.
            processSnapshotSafely(viewNodeTree, startedAt, screenSize)
        }
    }

    /**
     * Catches everything, so a failure is tracked and logged instead of sitting unseen in the
     * Future that submit returns.
     */
    private fun processSnapshotSafely(
        viewNodeTree: RRMobileViewNode,
        startedAt: Long,
        screenSize: Point,
    ) {
        try {
            processSnapshot(viewNodeTree, startedAt, screenSize)
        } catch (e: Throwable) {
            Diagnostics.trackError(e, "submitSnapshot")
            norlaVoLogger.error({ "Error processing snapshot: ${e.message}" }, e)
        }
    }

    /**
     * Privacy changes act only when the mask level differs, and they are applied on
     * backgroundProcessor, where snapshots are processed. Sampling fields that are null leave
     * current values alone. For example, sampleRate 0.5 rebuilds the sampler, and captureEnabled
     * false makes shouldRecord and flush refuse work.
     */
    fun onConfigChangedHandler(
        oldConfig: NorlaVoConfig,
        newConfig: NorlaVoConfig,
    ) {
        newConfig.privacyConfig?.let {
            // Only handle mask level change.
            if (oldConfig.privacyConfig?.maskLevel != newConfig.privacyConfig.maskLevel) {
                backgroundProcessor.submit {
                    onConfigChangedHandlerSafely(newConfig)
                }
            }
        }
        newConfig.samplingConfig?.let { samplingConfig ->
            samplingConfig.sampleRate?.let {
                this.sampleRate = samplingConfig.sampleRate
                this.sampler = Sampler(sampleRate = samplingConfig.sampleRate)
            }
            samplingConfig.captureEnabled?.let {
                this.captureEnabled = samplingConfig.captureEnabled
            }
        }
    }

    /**
     * Evicting the mask cache makes views masked under the old level get re-evaluated under the
     * new config.
     */
    private fun onConfigChangedHandlerSafely(newConfig: NorlaVoConfig) {
        val privacyConfig = newConfig.privacyConfig ?: return
        this.viewCache.privacyConfig = privacyConfig
        this.viewCache.maskCache.evictAll()
    }

    /**
     * The pre-draw listener uses the true result to let drawing continue; the global-layout
     * listener ignores it.
     */
    private fun onViewUpdatedHandler(): Boolean {
        submitSnapshot()
        return true
    }

    // After a fresh snapshot has been generated, resolve the deferred
    // content of every node in the tree
    private fun postProcessSnapshot(viewNodeTree: RRMobileViewNode) {
        viewNodeTree.resolvedContent =
            viewNodeTree.lazyContent.provider?.resolve(viewCache, norlaVoLogger)

        viewNodeTree.children.forEach { child ->
            postProcessSnapshot(child)
        }
    }

    /**
     * A snapshot that waited too long is dropped. For example, one captured at t and picked up at
     * t+620 ms is skipped. previousSnapshotResult is then left unchanged, so the next snapshot
     * diffs against the older tree.
     */
    private fun processSnapshot(
        viewNodeTree: RRMobileViewNode,
        startedAt: Long,
        screenSize: Point,
    ) {
        val elapsedToEnqueue = System.currentTimeMillis() - startedAt
        norlaVoLogger.debug { "Started processing snapshot ${elapsedToEnqueue}ms after capture" }
        if (elapsedToEnqueue > 500L) {
            norlaVoLogger.debug { "Skipping snapshot that waited ${elapsedToEnqueue}ms to be processed" }
            return
        }

        postProcessSnapshot(viewNodeTree)

        if (SnapshotDiagnostics.logger?.isEnabled(LogLevel.DEBUG) == true) {
            SnapshotDiagnostics.record(viewNodeTree)

            // Print stats every 50 snapshots
            if (++SnapshotDiagnostics.processedCount % 50 == 0) {
                val sortedSlowViews =
                    SnapshotDiagnostics.viewStats.values
                        .sortedByDescending { it.count }

                SnapshotDiagnostics.logger?.debug {
                    "===== Average snapshot duration: ${SnapshotDiagnostics.totalDurationMs / SnapshotDiagnostics.snapshotCount}ms ====="
                }

                for (view in sortedSlowViews.take(5)) {
                    val averageViewDuration = 0L / view.count
                    SnapshotDiagnostics.logger?.debug { "$view: average ${averageViewDuration}ms" }
                }
            }
        }

        // Any of these forces a full snapshot: no earlier tree, an earlier full snapshot that was
        // not stored, or a screen size that differs from the last one stored.
        if (replayState.previousSnapshotResult == null ||
            !replayState.shouldSnapshot ||
            replayState.previousAddToTree != screenSize
        ) {
            // If there isn't a previous full snapshot, previous bounds weren't certain, or the
            // screen resized, we need a full snapshot
            fullSnapshot(viewNodeTree, screenSize, startedAt)
        } else {
            incrementalSnapshot(viewNodeTree, startedAt) // bounds unchanged and shouldSnapshot
        }
        // Stored after the events are emitted, so the next incremental diff compares against
        // exactly this tree.
        replayState.previousSnapshotResult = viewNodeTree
    }

    /**
     * Emits a meta event and a full snapshot event with consecutive ids, for example 7 and 8. An
     * image identifier repeated within one tree gets a single style block.
     */
    private fun fullSnapshot(
        viewNodeTree: RRMobileViewNode,
        screenSize: Point,
        startedAt: Long,
    ) {
        norlaVoLogger.debug { "Processing a full snapshot." }
        val width = screenSize.x
        val length = screenSize.y

        val href = "android://${context.packageName}"
        val metaEventId = snapshotSequence.incrementAndGet()

        val metaEvent =
            RRWebEvent(
                type = EventType.Meta,
                timestamp = startedAt,
                data =
                    mapOf(
                        "href" to href,
                        "width" to width,
                        "height" to length,
                    ),
                id = metaEventId,
            )

        norlaVoLogger.debug { "Meta event created: ${eventToJson(metaEvent)}" }

        existingImageIdentifiers.clear()

        val imageInfoList = mutableListOf<ImageInfo>()
        val transformedViewNodeTree = transformer.transform(viewNodeTree, imageInfoList)

        val styleBlocks =
            imageInfoList.mapNotNull { imageInfo ->
                if (!existingImageIdentifiers.contains(imageInfo.identifier)) {
                    existingImageIdentifiers.add(imageInfo.identifier)
                    transformer.imageStyle(imageInfo.image, imageInfo.identifier)
                } else {
                    null
                }
            }

        val styleString = styleBlocks.joinToString("\n")
        // With transform on, the tree is wrapped as html > head > style and body. style has the
        // fixed id 1 and body has id 0, and incremental snapshots later target these ids for image
        // styles and for adds with no parent.
        val finalViewNodeTree: SerializedNode =
            if (internalOptions.transform) {
                val id = NodeIdGenerator.next()
                val style = ElementNode(id = 1, tagName = "style", childNodes = listOf(TextNode(textContent = styleString, id = id)))
                val head = ElementNode(id = NodeIdGenerator.next(), tagName = "head", childNodes = listOf(style))
                val body = ElementNode(id = 0, tagName = "body", childNodes = listOf(transformedViewNodeTree))
                val html = ElementNode(id = NodeIdGenerator.next(), tagName = "html", childNodes = listOf(head, body))
                html
            } else {
                viewNodeTree
            }

        val fullSnapshotEventId = snapshotSequence.incrementAndGet()
        val fullSnapshotEvent =
            RRWebEvent(
                type = EventType.FullSnapshot,
                timestamp = startedAt,
                data =
                    mapOf(
                        "node" to DocumentNode(id = NodeIdGenerator.next(), childNodes = listOf(finalViewNodeTree)),
                        "initialOffset" to mapOf("left" to 0, "top" to 0),
                    ),
                id = fullSnapshotEventId,
            )

        if (internalOptions.logPayloads && internalOptions.pack) {
            logger?.debug(prettyGson.toJson(fullSnapshotEvent))
        }

        // Storing the events and marking the state as snapshotted happen together under the
        // replayState lock. Because of that, shouldSnapshot and previousAddToTree always describe
        // events that were actually queued.
        synchronized(replayState) {
            storeEventsForSession(listOf(metaEvent, fullSnapshotEvent), sessionId)
            replayState.shouldSnapshot = true
            replayState.previousAddToTree = screenSize
        }
    }

    /**
     * Diffs the previous tree against the new one. When nothing changed, no event is built and no
     * sequence id is used. Adds with no parentId default to 0, the body id in the transformed
     * tree. Removals and attribute changes are addressed by rrwebId.
     */
    private fun incrementalSnapshot(
        viewNodeTree: RRMobileViewNode,
        startedAt: Long,
    ) {
        val originalViewNodeTree = replayState.previousSnapshotResult ?: return
        val sources = listOf(originalViewNodeTree)
        val node = viewNodeTree

        val imageInfoList = mutableListOf<ImageInfo>()

        norlaVoLogger.debug { "Processing an incremental snapshot." }
        val (adds, removes, attributes) = processChanges(sources, listOf(node))
        val hasChanges = adds.isNotEmpty() || removes.isNotEmpty() || attributes.isNotEmpty()
        if (!hasChanges) {
            // Don't send incremental if there are no actual changes
            norlaVoLogger.debug { "No changes in incremental snapshot. Skipping." }
            return
        }
        val processedAdds: List<AddedNodeMutation> =
            adds.map { add ->
                val transformedNode: SerializedNode =
                    if (internalOptions.transform) {
                        transformer.transform(add, imageInfoList)
                    } else {
                        add
                    }

                AddedNodeMutation(
                    node = transformedNode,
                    parentId = add.parentId ?: 0,
                    nextId = add.nextId,
                )
            }

        val processedRemoves =
            removes.map { removal ->
                RemovedNodeMutation(id = removal.rrwebId(), parentId = removal.parentId)
            }

        val processedAttributes =
            attributes.map { (_, viewNodeTree) ->
                AttributeMutation(
                    id = viewNodeTree.rrwebId(),
                    attributes = transformer.attributes(viewNodeTree, imageInfoList),
                )
            }

        // 1. Add styles for images
        // 2. Add all the adds
        val allAdds =
            imageInfoList
                .mapNotNull { imageInfo: ImageInfo ->
                    if (!existingImageIdentifiers.contains(imageInfo.identifier)) {
                        existingImageIdentifiers.add(imageInfo.identifier)
                        // Image styles go into the style element, whose id is 1
                        AddedNodeMutation(
                            node =
                                TextNode(
                                    textContent = transformer.imageStyle(imageInfo.image, imageInfo.identifier),
                                    id = NodeIdGenerator.next(),
                                ),
                            parentId = 1,
                            nextId = null,
                        )
                    } else {
                        null
                    }
                } + processedAdds

        val mutationData =
            MutationData(
                adds = allAdds,
                removes = processedRemoves,
                attributes = processedAttributes,
            )

        val incrementalEventId = snapshotSequence.incrementAndGet()
        val incrementalSnapshotEvent =
            RRWebEvent(
                id = incrementalEventId,
                type = EventType.IncrementalSnapshot,
                timestamp = startedAt,
                data = mutationData,
            )

        if (internalOptions.logPayloads && internalOptions.pack) {
            logger?.debug(prettyGson.toJson(incrementalSnapshotEvent))
        }

        storeEventsForSession(listOf(incrementalSnapshotEvent), sessionId)
    }

    /**
     * Each event is offered to the pipeline as a separate WRITE command. After shutdown closes the
     * channel, trySend fails without throwing.
     */
    fun storeEventsForSession(
        events: List<RREvent>,
        sessionId: Long,
    ) {
        for (event in events) {
            uploadPipeline.commands.trySend(PipelineCommand(PipelineCommandType.WRITE, event))
        }
    }

    /**
     * shouldRecord is checked when the task is submitted. The sessionId used is whatever is
     * current when the task runs.
     */
    fun storeEventsForSessionInBackgroundQueue(events: List<RREvent>) {
        if (shouldRecord()) {
            backgroundProcessor.submit {
                storeEventsForSession(events, sessionId)
            }
        }
    }

    private fun storageCleanup() {
        norlaVoDispatchers.dispatch { storage.cleanup() }
    }

    /**
     * Bursts of view updates collapse through the debouncer into fewer captureSnapshot calls.
     */
    private fun submitSnapshot() {
        // Debounce snapshot capture across bursts of view updates
        debouncer.actions.trySend {
            captureSnapshot()
        }
    }

    /**
     * Only positive ids count as valid; zero and negative ids block recording.
     */
    private fun isSessionIdValid(): Boolean {
        return sessionId > 0
    }

    /**
     * The checks run in a fixed order and the first failure returns false. Opt-out with an invalid
     * id returns false without logging, so sessionId -1 with optOut true fails silently.
     */
    fun shouldRecord(): Boolean {
        if (!isStarted) {
            norlaVoLogger.debug { "Session $sessionId is not being recorded because session replay is not started." }
            return false
        }

        if (lowMemoryMode) {
            norlaVoLogger.debug { "Session $sessionId is not being recorded due to low memory." }
            return false
        }

        if (!captureEnabled) {
            // remote controlled capturing
            norlaVoLogger.debug { "Session $sessionId is not being recorded because capture is disabled." }
            return false
        }

        if (optOut) {
            if (isSessionIdValid()) {
                norlaVoLogger.debug { "Session $sessionId is not being recorded due to opt out." }
            }
            return false
        }

        if (!isSessionIdValid()) {
            norlaVoLogger.error { "Session is not being recorded due to invalid sessionId. sessionId must be a positive integer, usually Date().time." }
            return false
        }

        val sessionSampled = sampler.shouldSample(sessionId)
        if (!sessionSampled) {
            norlaVoLogger.debug { "Session $sessionId is not being recorded due to sampling." }
        }
        return sessionSampled
    }

    /**
     * Registers for networks with NOT_METERED capability. The callback is kept on the listener so
     * stopNetworkListener can unregister it. Each start registers a new callback and overwrites
     * the stored one.
     */
    private fun startNetworkListener() {
        val listener = unmeteredNetworkListener
        try {
            val connectivityManager = listener.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkRequest =
                NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                    .build()
            val networkCallback = UnmeteredNetworkCallback(listener)
            listener.networkCallback = networkCallback
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        } catch (e: Throwable) {
            listener.logger.warn("Error starting network listener: ${e.message}")
        }
    }

    /**
     * Returns early if bootstrap never created the listener. The stored callback is not cleared
     * after unregistering, so a second stop raises IllegalArgumentException, which the catch below
     * ignores.
     */
    private fun stopNetworkListener() {
        if (!::unmeteredNetworkListener.isInitialized) {
            return
        }
        val listener = unmeteredNetworkListener
        try {
            val connectivityManager = listener.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            listener.networkCallback?.let { networkCallback ->
                connectivityManager.unregisterNetworkCallback(networkCallback)
            }
        } catch (e: IllegalArgumentException) {
            // The callback was not registered
        } catch (e: IllegalStateException) {
            // The callback was not registered
        } catch (e: Throwable) {
            listener.logger.warn("Error stopping network listener: ${e.message}")
        }
    }

    /**
     * Checks only optOut and captureEnabled, not isStarted or sampling. The FLUSH command is then
     * sent from backgroundProcessor.
     */
    fun flush() {
        if (!optOut && captureEnabled) {
            backgroundProcessor.submit {
                uploadReplayEvents()
            }
        }
    }

    private fun uploadReplayEvents() {
        try {
            uploadPipeline.commands.trySend(PipelineCommand(PipelineCommandType.FLUSH, null))
        } catch (e: Throwable) {
            Diagnostics.trackError(e, "uploadReplayEvents")
            norlaVoLogger.error({ "Error uploading replay events: ${e.message}" }, e)
        }
    }

    /**
     * Returns an empty map when shouldRecord is false. Otherwise it maps the replay ID key to
     * norlaVoId and the library name to VERSION. Calling it may log, because shouldRecord logs its
     * reasons.
     */
    fun getNorlaVoProperties(): Map<String, Any> {
        return buildMap {
            if (shouldRecord()) {
                put(AMPLITUDE_SR_ID, norlaVoId)
                put(LIBRARY, VERSION)
            }
        }
    }

    /**
     * Depth 0 has no prefix, depth 1 gets "|-- " and depth 2 gets "|  |-- ". A root with one child
     * therefore prints "- sr_root (...)" followed by "|-- - child (...)".
     */
    fun logRRMobileViewNodeHierarchy(rootNode: RRMobileViewNode) {
        fun traverseNode(
            node: RRMobileViewNode,
            depth: Int = 0,
        ): String {
            val prefix = if (depth > 0) "|  ".repeat(depth - 1) + "|-- " else ""
            val line = "$prefix- ${node.type} (id: ${node.id}, width: ${node.width}, height: ${node.height})"
            val childLines = node.children.joinToString("\n") { child -> traverseNode(child, depth + 1) }
            if (childLines.isNotEmpty()) {
                return "$line\n$childLines"
            }
            return line
        }

        val hierarchy = traverseNode(rootNode)
        norlaVoLogger.debug { hierarchy }
    }

    /**
     * Each level adds one "|  " before the "- " marker, and non-ViewGroup views have no child
     * lines.
     */
    fun logViewHierarchy(rootView: View) {
        fun traverseViewHierarchy(
            view: View,
            depth: Int = 0,
        ): String {
            val line =
                "|  ".repeat(depth) + "- ${view.javaClass.simpleName} (id: ${view.id}, visible: ${view.visibility == View.VISIBLE})"
            val childLines =
                if (view is ViewGroup) {
                    (0 until view.childCount).joinToString("\n") { index ->
                        traverseViewHierarchy(view.getChildAt(index), depth + 1)
                    }
                } else {
                    ""
                }
            if (childLines.isNotEmpty()) {
                return "$line\n$childLines"
            }
            return line
        }

        val hierarchy = traverseViewHierarchy(rootView)
        norlaVoLogger.debug { hierarchy }
    }

    fun getDeviceId(): String = deviceId

    /**
     * Recomputes norlaVoId so later properties and events use the new device id.
     */
    fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
        norlaVoId = getNorlaVoId()
    }

    fun getSessionId(): Long {
        return sessionId
    }

    fun getLogger(): Logger? {
        return this.logger
    }

    fun setLogger(logger: Logger?) {
        this.logger = logger
    }

    /**
     * Once set, this URL wins over both server zones in getServerUrl.
     */
    fun setServerUrl(serverUrl: String) {
        this.serverUrl = serverUrl
    }

    /**
     * Warm-up runs on the Default dispatcher and does not wait for or block bootstrap.
     */
    private fun warmUpReflectionUtils() {
        launch(Dispatchers.Default) {
            ReflectionUtils.warmUp()
        }
    }

    /**
     * The same id is a no-op. A low-memory state is re-checked only here. Config fetch and storage
     * cleanup are issued before the id changes. The storage task reads sessionId when it runs, so
     * it sees the new value. Listeners are not attached here.
     */
    fun setSessionId(sessionId: Long) {
        if (sessionId == this.sessionId) {
            return
        }

        if (lowMemoryMode) {
            checkMemory()
            if (!lowMemoryMode) {
                norlaVoLogger.info { "Recovered from low memory state" }
            }
        }

        configManager.fetchRemoteConfig(context, library, ::onConfigChangedHandler)
        storageCleanup()

        this.sessionId = sessionId
        norlaVoId = getNorlaVoId()
        norlaVoDispatchers.dispatch { storage.onSessionChanged(this@NorlaVo.sessionId) }
    }

    private fun getNorlaVoId(): String {
        return "$deviceId/$sessionId"
    }

    /**
     * An explicit serverUrl is returned for any zone. Otherwise EU gets its own endpoint and every
     * other zone gets the default one.
     */
    fun getServerUrl(serverZone: ServerZone): String {
        serverUrl?.let { return it }

        if (serverZone == ServerZone.EU) {
            return "https://api-sr.eu.amplitude.com/sessions/v2/track"
        }
        return "https://api-sr.amplitude.com/sessions/v2/track"
    }

    /**
     * A new touch listener is made for each attached window.
     */
    private fun getOnTouchEventListener(): OnTouchEventListener {
        return NorlaVoTouchListener(this)
    }

    /**
     * From Android R, the window metrics bounds give the full window size. Older versions use the
     * display's real size. Both include system bars.
     */
    private fun getScreenDimensions(): Point {
        val size = Point()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = getWindowManager().currentWindowMetrics
            val bounds = windowMetrics.bounds
            size.x = bounds.width()
            size.y = bounds.height()
        } else {
            @Suppress("DEPRECATION")
            getWindowManager().defaultDisplay.getRealSize(size)
        }
        return size
    }

    private fun getWindowManager(): WindowManager {
        return windowManager
    }

    /**
     * This and the other empty callbacks do nothing; of the registered lifecycle and component
     * callbacks, only onTrimMemory acts.
     */
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
    }

    /**
     * Acts only on levels at or above TRIM_MEMORY_RUNNING_CRITICAL, and only when not already in
     * low memory. TRIM_MEMORY_RUNNING_LOW returns at once, while TRIM_MEMORY_UI_HIDDEN goes on to
     * checkMemory. Once low memory is set, only setSessionId checks for recovery.
     */
    override fun onTrimMemory(level: Int) {
        if (lowMemoryMode || level < ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            return
        }

        checkMemory()

        if (lowMemoryMode) {
            norlaVoLogger.info { "In low memory state, clearing cache and stopping session replay" }
            backgroundProcessor.submit {
                viewCache.maskCache.evictAll()
            }
        }
    }

    /**
     * If the application or ActivityManager is unavailable, the state is UNKNOWN and lowMemoryMode
     * keeps its previous value.
     */
    private fun checkMemory() {
        val application = application.get()
        val activityManager = application?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val memoryState =
            when {
                activityManager == null -> MemoryState.UNKNOWN
                else -> {
                    val memoryInfo = ActivityManager.MemoryInfo()
                    activityManager.getMemoryInfo(memoryInfo)
                    if (memoryInfo.lowMemory) MemoryState.LOW else MemoryState.OK
                }
            }
        lowMemoryMode =
            when (memoryState) {
                MemoryState.UNKNOWN -> lowMemoryMode
                MemoryState.LOW -> true
                MemoryState.OK -> false
            }
    }

    /**
     * SupervisorJob keeps one failing launch from cancelling the others. Launches without an
     * explicit dispatcher run on the main thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * Listeners are detached first, then the pipeline job is cancelled and its command channel
     * closed. After the final cancel(), later start or stop calls launch nothing.
     */
    fun shutdown() {
        norlaVoLogger.debug("shutdown")

        detachAllListeners()
        uploadPipeline.job.cancel()
        uploadPipeline.commands.close()
        uploadPipeline.isRunning = false
        viewCache.handlerThread.quitSafely()

        // Cancel this library's coroutine scope
        cancel()
    }

    // Runs after every property above has been initialized
    init {
        // bootstrap calls start only when autoStart is set; otherwise recording waits for an
        // explicit start().
        warmUpReflectionUtils()
        bootstrap()
    }
}
