/*
 * Groups many unrelated no-argument callbacks into one class. The integer kind picks a branch of
 * invoke, which casts target to the type that branch expects and then does its work. A kind that
 * does not match the target's real type is not caught at construction; it fails with a
 * ClassCastException when invoke runs. Branches run only for side effects and return Unit, or they
 * return a built object, a Boolean or a log message string. Any kind above 28 falls through to the
 * executor branch.
 */
package androidx.room

import android.graphics.Matrix
import android.media.MediaCodec
import android.media.MediaFormat

import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialUnsupportedException

import com.amplitude.android.internal.locators.ComposeViewTargetLocator
import com.amplitude.android.norlavo.config.ConfigManager

import app.constraints.ConstraintState
import coroutines.Completable
import coroutines.Scopes
import credential.CredentialCallback
import diagnostics.Checks

import io.sentry.android.replay.ReplayIntegration
import io.sentry.d6_2
import io.sentry.g5

import java.io.File
import java.util.ArrayList
import java.util.concurrent.Executors

import kotlin.jvm.internal.Ref

import layout.ViewHost
import nodes.NodeHandle
import opener.CallbackHolder
import opener.OpenHelper
import opener.OpenHelperConfig
import platform.SessionHost
import platform.StoreOwner
import popup.PopupHost
import render.RenderValue

import norlavo.BitmapViewType
import norlavo.FlutterRecordingSession
import norlavo.NorlaVoUploader
import norlavo.SimpleUrlResponse
import norlavo.UploadLimiter
import norlavo.ViewNodeHolder
import norlavo.WebViewRecordingSession
import app.dispatch.TextHelpers
import streams.ValueStream
import app.ui.ModifierUtils
import unnamed.LoggerHolder
import util.ObjectHashHelper
import work.ExecutorHolder

/**
 * No-argument callback whose behaviour is selected by [kind]; [target] is the captured value.
 */
class g0_2(val target: Any, val kind: Int) : () -> Any? {
    /**
     * Wraps a plain lambda as kind 26, whose branch invokes it, ignores its result and returns
     * Unit.
     */
    constructor(function: () -> Any?) : this(function, 26)

    override fun invoke(): Any? = when (kind) {
        // Used as the lazy initializer of the shared statement in SharedSQLiteStatement. Each call
        // compiles that object's query again, so the lazy delegate runs it only once.
        0 -> (target as SharedSQLiteStatement).createNewStatement()
        1 -> (target as Completable).complete(Unit)
        2 -> {
            val k = target as ViewHost
            // The handle is released only while the released flag reads false, and a null handle
            // is skipped.
            if (!(k.released.value as Boolean)) {
                val c = k.handle
                c?.release()
            }
            Unit
        }
        3 -> {
            Scopes.cancel((target as SessionHost).scope, null)
            Unit
        }
        4 -> { val b = (target as StoreOwner).holder.store as androidx.lifecycle.m
            // Enters composition at most once. If b is unset but c is already true, the store was
            // installed before, and Checks.fail is called before b() runs and c is set.
            if (!b.b) {
                if (b.c) {
                    Checks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                }
                b.b()
                b.c = true
            }
            Unit
        }
        5 -> target as RenderValue
        6 -> {
            // Builds a single-thread scheduled executor and passes it to d_2 together with the
            // integration's d. If d was never assigned, an UninitializedPropertyAccessException is
            // thrown instead.
            val service = Executors.newSingleThreadScheduledExecutor(io.sentry.j0_2(2))
            val d1 = (target as ReplayIntegration).d
                ?: throw UninitializedPropertyAccessException("lateinit property options has not been initialized")
            io.sentry.android.replay.util.d_2(service, d1)
        }
        7 -> {
            val service = Executors.newSingleThreadScheduledExecutor(io.sentry.j0_2(3))
            val a = (target as io.sentry.android.replay.capture.c_2).a
            io.sentry.android.replay.util.d_2(service, a)
        }
        8 -> {
            val matrix = Matrix()
            val d1 = (target as io.sentry.android.replay.screenshot.c_2).d
            // preScale applies the scale before any transform added to the matrix later.
            matrix.preScale(d1.c, d1.d)
            matrix
        }
        9 -> { val k = target as io.sentry.android.replay.video.d_2
            val b = k.b as io.sentry.android.replay.video.a_2
            val a = k.a as d6_2
            val f = b.f
            var e = b.e
            try {
                // Reads the encoder's bitrate range for mime type f. A requested bitrate outside
                // that range is clamped, so a request above the upper bound becomes the upper
                // bound. Any failure here is only logged, and the requested bitrate stays as it
                // was.
                val capabilities = (k.e as MediaCodec).getCodecInfo().getCapabilitiesForType(f)
                val videoCaps = capabilities.videoCapabilities

                if (!videoCaps.bitrateRange.contains(e)) {
                    a.logger.K(g5.DEBUG,
                        "Encoder doesn't support the provided bitRate: " + e +
                            ", the value will be clamped to the closest one")
                    val comparable = videoCaps.bitrateRange.clamp(e)
                    e = comparable.toInt()
                }
            } catch (e: Throwable) {
                a.logger.u(g5.DEBUG, "Could not retrieve MediaCodec info", e)
            }
            val mime = f
            // Width b.b and height b.c, the bitrate after any clamping, frame rate b.d and an
            // i-frame-interval of 6, which MediaFormat reads in seconds.
            val format = MediaFormat.createVideoFormat(mime, b.b, b.c)
            format.setInteger("color-format", 0x7F000789)
            format.setInteger("bitrate", e)
            format.setFloat("frame-rate", b.d)
            format.setInteger("i-frame-interval", 6)
            format
        }
        10 -> {
            val c = (target as io.sentry.android.sqlite.c_2).a
            c.count
        }
        11 -> { val k = target as PopupHost
            val x = PopupHost.parentCoordinates(k)
            // Returns true only when the parent coordinates exist and are attached and a popup
            // content size is known.
            val it = if (x == null || !x.isAttached) null else x
            (it != null) &&
                (k.popupContentSize != null) }
        12 -> { (target as NodeHandle).invalidate(); Unit }
        // Kinds 13 to 22 only build log message strings from fields of the target.
        13 -> ModifierUtils.concatThree("Missing remote config, using ", (target as ConfigManager).configSource, " config")
        14 -> "Upload already in progress. Waiting for pending upload to complete. uri=" + (target as NorlaVoUploader).pendingEvents
        15 -> {
            val viewType = target as BitmapViewType
            "AndroidViewBitmapRendering: Getting base64 for bitmap rendering, viewType: $viewType"
        }
            16 -> { val currentUrl = (target as WebViewRecordingSession).currentUrl
                TextHelpers.concatStrings("[Webview] Clearing WebViewData for URL: ", currentUrl) }
        17 -> { val k = target as SimpleUrlResponse; "Error fetching remote config: ${k.code} ${k.body}" }
        18 -> ObjectHashHelper.surround((target as ArrayList<*>).size, "Uploading ", " rrweb events.")
        19 -> { val clazz = (target as ViewNodeHolder).view.javaClass; TextHelpers.concatStrings("View is not visible. Skipping. ", clazz.kotlin.simpleName) }
        20 -> {
            // The length is read when invoke runs, so the message shows the file's size at that
            // moment.
            val f = target as Ref.ObjectRef<*>
            "Wrote to file: " + (f.element as File).path + " size=" + (f.element as File).length()
        }
            21 -> {
                val viewId = (target as FlutterRecordingSession).viewId
                ObjectHashHelper.prepend(viewId, "[FlutterView] Clearing FlutterViewData with iFrameNodeId: ")
            }
        22 -> { val k = target as UploadLimiter; ObjectHashHelper.interleave(k.limit, "Bandwidth limit of ", " bytes reached, already sent ", " today", k.count) }
        23 -> {
            (target as CredentialCallback).onError(CreateCredentialUnsupportedException("Your device doesn't support credential manager"))
            Unit
        }
        24 -> {
            (target as CredentialCallback).onError(GetCredentialUnsupportedException("Your device doesn't support credential manager"))
            Unit
        }
        25 -> {
            val k = target as OpenHelperConfig
            val a = k.context
            val b = k.name
            // With no name, or when the no-backup directory is not requested, the name is passed
            // unchanged. Otherwise it becomes an absolute path under noBackupFilesDir, so a name
            // such as db resolves inside that directory.
            val opened = if (b == null || !k.useNoBackupDirectory) {
                OpenHelper(a, b, CallbackHolder(), k.callback, k.allowDataLossOnRecovery)
            } else {
                val file = File(a.noBackupFilesDir, b)
                OpenHelper(a, file.absolutePath, CallbackHolder(), k.callback, k.allowDataLossOnRecovery)
            }
            // Write-ahead logging is set on the helper after it is constructed, using the config's
            // flag.
            opened.setWriteAheadLoggingEnabled(k.writeAheadLoggingEnabled)
            opened
        }
        26 -> {
            (target as () -> Any?).invoke()
            Unit
        }
        // Allocates an array of nulls with one slot per stream, so three streams give three null
        // slots.
        27 -> arrayOfNulls<ConstraintState>((target as Array<ValueStream<*>>).size)
        28 -> LoggerHolder((target as ComposeViewTargetLocator).a)
        else -> {
            val k = target as ExecutorHolder
            // Posts p_2 with kind 12 onto the holder's executor; nothing here runs it
            // synchronously.
            k.executor().execute(io.sentry.android.replay.p_2(k, 12))
            Unit
        }
    }
}
