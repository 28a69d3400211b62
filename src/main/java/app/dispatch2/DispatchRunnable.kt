/*
 * Runs one deferred action chosen by an integer selector, applied to two untyped operands. The run
 * method casts those operands to whatever types the selected branch expects, so callers must pair
 * each kind with exactly matching objects. A mismatch only surfaces as a ClassCastException when
 * the runnable executes, not when it is built. The actions cover fragment view work, a runnable
 * queue, Crashlytics, Firebase and Braze callbacks, and several Sentry tasks: a spotlight envelope
 * upload, ANR setup, device storage sizes, native scope syncing, replay file cleanup and
 * screenshot masking. No state is kept between runs beyond the three constructor values.
 */
package app.dispatch2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import android.os.StatFs
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.ComponentActivity
import androidx.fragment.app.e2_2
import androidx.fragment.app.j2_2
import androidx.fragment.app.q_2
import androidx.fragment.app.r_2
import androidx.fragment.app.t_2
import androidx.room.j0_2

import channels.SendChannel

import com.braze.ui.banners.BannerView
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.`DefaultInAppMessageViewWrapper$open$2`
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.crashlytics.internal.settings.SettingsProvider
import com.google.firebase.messaging.ImageDownload
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.`RemoteConfigKt$configUpdates$1$registration$1`

import continuations.PendingResume
import dispatchers.UiDispatcher
import files.FileUtils

import io.sentry.SpotlightIntegration
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.AnrIntegration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.i0_2
import io.sentry.android.core.o0_2
import io.sentry.f1_2
import io.sentry.g5
import io.sentry.j1
import io.sentry.ndk.NativeScope
import io.sentry.q6_2
import io.sentry.u0_2
import io.sentry.z3_2

import observers.ActivityObserver
import observers.UnitValue

import payload.Envelope

import time.DateFormatting

import values.LazyValue
import values.NoValue

import java.io.File
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Locale
import java.util.zip.GZIPOutputStream

/**
 * Runnable that performs one of several deferred actions; [kind] selects the action,
 * [target] and [argument] are its operands.
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    /**
     * Builds a kind-29 runnable, which falls into the else branch of run, so screenshot masking
     * runs with the given strategy and hierarchy; the view parameter is not stored anywhere.
     */
    constructor(
        pixelCopyStrategy: io.sentry.android.replay.screenshot.f_2,
        viewHierarchySnapshot: io.sentry.android.replay.viewhierarchy.f_2,
        capturableView: View,
    ) : this(
        kind = 29,
        target = pixelCopyStrategy,
        argument = viewHierarchySnapshot,
    )

    /**
     * Reorders the parameters into the primary constructor; the first parameter is discarded.
     */
    constructor(
        unused: Any?,
        target: Any?,
        argument: Any?,
        kind: Int,
    ) : this(kind, target, argument)

    /**
     * Each branch casts target and argument without checks, so the kind value alone decides which
     * types are required.
     */
    override fun run() {
        when (kind) {
            0 -> (target as RewardStateSupplier).applyTypeface(argument as Typeface)
            1 -> (target as t_2).a(argument as j2_2)
            2 -> e2_2.j(target as View, argument as Rect)
            3 -> {
                val filteredBoxHolder = target as q_2
                val sharedHostView = argument as ViewGroup
                // Bindings whose fragment has no view are skipped; for every other binding, the
                // operation's first field, its view and the shared container go to the helper in
                // list order.
                for (binding in filteredBoxHolder.c as ArrayList<r_2>) {
                    val operation = binding.a
                    val boundView = operation.c.view
                    if (boundView != null) {
                        androidx.concurrent.futures.a_2.a(
                            operation.a,
                            boundView,
                            sharedHostView,
                        )
                    }
                }
            }
            4 -> {
                val activityMgr = target as androidx.lifecycle.m
                val callback = argument as Runnable
                // The callback is enqueued before a() is called, so it is already in the deque
                // when a() runs.
                if (!(activityMgr.d as ArrayDeque<Runnable>).offer(callback)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                activityMgr.a()
            }
            5 -> {
                val onCompletion = target as Runnable
                val safeLoginRunnable = argument as j0_2
                // The finally block makes sure j0_2.a() runs even when onCompletion throws; the
                // exception still propagates after that call.
                try {
                    onCompletion.run()
                } finally {
                    safeLoginRunnable.a()
                }
            }
            6 -> BannerView.b(target as BannerView, argument as String)
            7 -> `DefaultInAppMessageViewWrapper$open$2`.b(target as DefaultInAppMessageViewWrapper, argument as ViewGroup)
            8 -> CrashlyticsCore.h(target as CrashlyticsCore, argument as Map<*, *>)
            9 -> CrashlyticsCore.f(target as CrashlyticsCore, argument as SettingsProvider)
            10 -> CrashlyticsCore.c(target as CrashlyticsCore, argument as Throwable)
            11 -> CrashlyticsCore.d(target as CrashlyticsCore, argument as String)
            12 -> UserMetadata.b(target as UserMetadata, argument as List<*>)
            13 -> ImageDownload.c(target as ImageDownload, argument as TaskCompletionSource<Bitmap>)
            14 -> AppStartTrace.a(target as AppStartTrace, argument as TraceMetric.Builder)
            15 -> `RemoteConfigKt$configUpdates$1$registration$1`.a(target as SendChannel, argument as ConfigUpdate)
            16 -> {
                val componentActivity = target as ComponentActivity
                val insetsListener = argument as UnitValue
                val componentActivityFlag = ComponentActivity.a
                // The listener is not invoked here; it is wrapped together with the activity in a
                // new observer that is registered on the activity's lifecycle.
                componentActivity.lifecycle.a(
                    ActivityObserver(0, insetsListener, componentActivity),
                )
            }
            17 -> com.braze.images.f_2.a(target as Bitmap, argument as ImageView)
            18 -> (target as PendingResume).resumeOn(argument as UiDispatcher, NoValue.INSTANCE)
            19 -> {
                val scopes = target as z3_2
                (argument as f1_2).i(scopes.options.shutdownTimeoutMillis)
            }
            20 -> {
                val integration = target as SpotlightIntegration
                val envelope = argument as Envelope
                // The outer try logs failures to obtain options or to open the connection instead
                // of letting them escape run; missing options become an IllegalArgumentException
                // that ends up in this log.
                try {
                    val options = integration.a
                        ?: throw IllegalArgumentException("SentryOptions are required to send envelopes.")
                    // Falls back to the emulator host alias when running on an emulator.
                    val connection = SpotlightIntegration.g(
                        options.spotlightConnectionUrl
                            ?: if (io.sentry.util.h_2.a) "http://10.0.2.2:8969/stream" else "http://localhost:8969/stream",
                    )
                    try {
                        // Closing the GZIPOutputStream first writes the gzip trailer; the outer
                        // use then closes the connection's output stream, so the body is complete
                        // before the response is read.
                        connection.outputStream.use { outputStream ->
                            GZIPOutputStream(outputStream).use { stream ->
                                options.serializer.c(envelope, stream)
                            }
                        }
                    } catch (e: Throwable) {
                        integration.b.u(
                            g5.ERROR,
                            "An exception occurred while submitting the envelope to the Sentry server.",
                            e,
                        )
                    } finally {
                        // Because this runs in finally, the response code is read and the
                        // connection is closed even after a serialization failure has been logged.
                        val responseCode = connection.responseCode
                        integration.b.K(g5.DEBUG, "Envelope sent to spotlight: %d", responseCode)
                        SpotlightIntegration.c(connection)
                    }
                } catch (e: Exception) {
                    integration.b.u(g5.ERROR, "An exception occurred while creating the connection to spotlight.", e)
                }
            }
            21 -> ActivityLifecycleIntegration.g(target as j1, argument as j1)
            22 -> {
                val integration = target as AnrIntegration
                val options = argument as SentryAndroidOptions
                // The object returned by c.a() is closed by use only after the flag check and the
                // setup call, so options are applied only when b is false, and only inside that
                // block.
                integration.c.a().use {
                    if (!integration.b) {
                        integration.c(options)
                    }
                }
            }
            23 -> (target as i0_2).g(argument as u0_2)
            24 -> {
                val deviceInfoUtil = target as o0_2
                val device = argument as io.sentry.protocol.f_2
                val options = deviceInfoUtil.b
                val context = deviceInfoUtil.a
                // Internal sizes come from the primary external files dir; when that is null, q
                // and r are left untouched rather than cleared.
                val externalFilesDir = context.getExternalFilesDir(null)
                if (externalFilesDir != null) {
                    val internalStats = StatFs(externalFilesDir.path)
                    // Total bytes is block count times block size; for example, 1,000,000 blocks
                    // of 4096 bytes gives 4,096,000,000. Any failure is logged and stores null.
                    device.q = try {
                        val blockSize = internalStats.blockSizeLong
                        internalStats.blockCountLong * blockSize
                    } catch (e: Throwable) {
                        options.logger.u(g5.ERROR, "Error getting total internal storage amount.", e)
                        null
                    }
                    // Unused bytes use availableBlocksLong, the blocks the app can still write,
                    // multiplied by the same block size.
                    device.r = try {
                        val blockSize = internalStats.blockSizeLong
                        internalStats.availableBlocksLong * blockSize
                    } catch (e: Throwable) {
                        options.logger.u(g5.ERROR, "Error getting unused internal storage amount.", e)
                        null
                    }
                }
                // The first external files dir that is not the internal one is taken as external storage.
                val externalStats: StatFs? = try {
                    val externalFilesDirs = context.getExternalFilesDirs(null)
                    var externalStorage: File? = null
                    if (externalFilesDirs != null) {
                        // Example: with an internal path P and dirs [P, Q], P contains itself and
                        // is skipped, so Q is chosen; when the internal path is null or empty, the
                        // first non-null entry is taken.
                        val internalPath = externalFilesDir?.absolutePath
                        for (file in externalFilesDirs) {
                            // The test is a substring match on absolute paths, so any entry whose
                            // path contains the internal path is treated as internal.
                            if (file != null && (internalPath == null || internalPath.isEmpty() ||
                                    !file.absolutePath.contains(internalPath))
                            ) {
                                externalStorage = file
                                break
                            }
                        }
                    } else {
                        options.logger.K(g5.INFO, "Not possible to read getExternalFilesDirs")
                    }
                    // When no candidate matches, externalStats stays null and the external fields
                    // s and t are not written.
                    if (externalStorage != null) StatFs(externalStorage.path) else null
                } catch (e: Throwable) {
                    options.logger.K(g5.INFO, "Not possible to read external files directory")
                    null
                }
                if (externalStats != null) {
                    // Same formula as for internal storage, applied to the chosen external volume;
                    // each failure is logged separately and stores null.
                    device.s = try {
                        val blockSize = externalStats.blockSizeLong
                        externalStats.blockCountLong * blockSize
                    } catch (e: Throwable) {
                        options.logger.u(g5.ERROR, "Error getting total external storage amount.", e)
                        null
                    }
                    device.t = try {
                        val blockSize = externalStats.blockSizeLong
                        externalStats.availableBlocksLong * blockSize
                    } catch (e: Throwable) {
                        options.logger.u(g5.ERROR, "Error getting unused external storage amount.", e)
                        null
                    }
                }
            }
            25 -> {
                val frameMetricsCollector = target as io.sentry.android.core.internal.util.n
                val logger = argument as u0_2
                try {
                    // Choreographer.getInstance throws on a thread without a Looper; in that case
                    // j keeps its previous value and the failure is logged.
                    frameMetricsCollector.j = Choreographer.getInstance()
                } catch (e: Throwable) {
                    logger.u(
                        g5.ERROR,
                        "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
                        e,
                    )
                }
            }
            26 -> {
                val scopeObserver = target as io.sentry.android.ndk.b_2
                val breadcrumb = argument as io.sentry.e_2
                val options = scopeObserver.a
                // Lowercasing uses Locale.ROOT so the level name does not change with the device
                // locale; a missing level passes null to native code.
                val level = breadcrumb.i?.name?.lowercase(Locale.ROOT)
                val timestamp = DateFormatting.formatTimestamp(breadcrumb.b())
                // Data stays null when the breadcrumb map is empty or cannot be serialized, so the
                // native breadcrumb is still added, just without data.
                var data: String? = null
                try {
                    val breadcrumbData = breadcrumb.f
                    if (!breadcrumbData.isEmpty()) {
                        data = options.serializer.a(breadcrumbData)
                    }
                } catch (e: Throwable) {
                    options.logger.r(g5.ERROR, e, "Breadcrumb data is not serializable.")
                }
                NativeScope.nativeAddBreadcrumb(
                    level,
                    breadcrumb.d,
                    breadcrumb.g,
                    breadcrumb.e,
                    timestamp,
                    data,
                )
            }
            27 -> {
                val scopeObserver = target as io.sentry.android.ndk.b_2
                val spanContext = argument as q6_2
                // The native layer receives both ids as their string forms.
                val traceId = spanContext.a.toString()
                val spanId = spanContext.b.toString()
                NativeScope.nativeSetTrace(traceId, spanId)
            }
            28 -> {
                val file = target as File
                val captureStrategy: io.sentry.android.replay.capture.c_2 =
                    argument as io.sentry.android.replay.capture.f_2
                // The file is deleted before k(-1) is called on the capture strategy.
                FileUtils.deleteFile(file)
                captureStrategy.k(-1)
            }
            else -> {
                val pixelCopyStrategy = target as io.sentry.android.replay.screenshot.f_2
                val viewHierarchy = argument as io.sentry.android.replay.viewhierarchy.f_2
                val isClosed = pixelCopyStrategy.m_2
                val options = pixelCopyStrategy.b
                val screenshot = pixelCopyStrategy.g
                // Masking is skipped once the strategy is flagged closed or the screenshot bitmap
                // has been recycled, because drawing on a recycled bitmap fails.
                if (!isClosed.get() && !screenshot.isRecycled) {
                    val maskedRects = ArrayList<Any?>()
                    val canvas = Canvas(screenshot)
                    // The canvas draws straight into the screenshot bitmap through the strategy's
                    // lazily created matrix, so rectangles produced by the traversal are
                    // transformed by it.
                    canvas.setMatrix((pixelCopyStrategy.i as LazyValue).value as Matrix)
                    // The hierarchy traversal gets a visitor that holds the strategy, the
                    // collected rectangle list and the canvas.
                    viewHierarchy.a(androidx.room.g_2(pixelCopyStrategy, maskedRects, canvas))
                    // The masked bitmap is handed on first, and only then are the j and l flags
                    // updated.
                    pixelCopyStrategy.a.x(screenshot)
                    pixelCopyStrategy.j.set(true)
                    pixelCopyStrategy.l.set(false)
                } else {
                    options.logger.K(g5.DEBUG, "PixelCopyStrategy is closed, skipping masking")
                }
            }
        }
    }
}
