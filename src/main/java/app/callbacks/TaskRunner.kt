/*
 * Bundles many parameterless tasks into one Function0 keyed by id, with two captured values that
 * each branch casts to the types it needs. Any id outside 0 to 21 runs the database block branch.
 * Some branches produce values such as a cache directory, bounds or log messages, and others run
 * side effects directly. Branches 16 to 21 hand work to an executor or a database transaction. The
 * two secondary constructors fix the id and place their arguments in the order branches 14 and 7
 * read them.
 */
package app.callbacks

import android.content.Context
import androidx.compose.ui.node.NodeCoordinator
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.work.impl.WorkDatabase
import app.capture.ReplayEvent
import app.capture.ReplayQueue
import app.constraints.ConstraintListener
import app.constraints.ConstraintSubscription
import app.credentials.FailureNotifier
import app.credentials.ReplayExecutor
import app.credentials.model.ReplayArgs
import app.credentials.model.ReplayTask
import app.db.DatabaseQuery
import app.dispatch.TextHelpers
import app.effects.EffectEvent
import app.effects.EffectNode
import app.geometry.Bounds
import app.interop.HostView
import app.layout.StateSelector
import app.modifier.ModifierNodeBase
import app.node.StateFactory
import norlavo.FrameEvent
import norlavo.SimpleUrlResponse
import norlavo.WebViewManager
import app.session.SessionExecutor
import app.shapes.IconResources
import app.tasks.DbBlock
import app.tasks.ResultHandler
import app.text.MessageBuilder
import app.units.JsonUtils2
import app.work.WorkCleanup
import app.work.WorkManagerInstance

import com.amplitude.android.norlavo.config.ConfigManager

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.UUID

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Parameterless task whose behaviour is selected by [id], working on the captured [first] and [second].
 */
class TaskRunner(
    val id: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * A function and ref become id 14, so invoking calls the function with the ref's element as it
     * is at invoke time, not at construction.
     */
    constructor(function: Function1<*, *>, ref: Ref.ObjectRef<*>) : this(14, function, ref)

    /**
     * The string goes into first and the manager into second, matching the casts in branch 7.
     */
    constructor(manager: ConfigManager, s: String) : this(7, s, manager)

    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                (first as DeliveryAddress).attach(second as ModifierNodeBase)
                Unit
            }
            1 -> {
                (second as Context).cacheDir
            }
            2 -> {
                (first as Ref.ObjectRef<Any?>).element = StateFactory.create(second as HostView, StateSelector.Default)
                Unit
            }
            3 -> {
                (first as io.sentry.android.sqlite.e_2).a.G0(second as DatabaseQuery)
            }
            4 -> {
                (first as EffectNode).onEvent.invoke(second as EffectEvent)
                Unit
            }
            5 -> {
                // Bounds from the optional supplier win. A null supplier or a null result falls
                // back to the coordinator, which gives a rectangle from IconResources.rectOf with
                // 0L and JsonUtils2.toSize of its c only while attached, and null otherwise.
                val function0 = first as Function0<Any?>?
                val it = function0?.invoke() as Bounds?
                if (it != null) {
                    it
                } else {
                    val it2 = second as NodeCoordinator
                    val it3 = if (it2.isAttached) it2 else null
                    if (it3 != null) IconResources.rectOf(0L, JsonUtils2.toSize(it3.c)) else null
                }
            }
            6 -> {
                val `object` = first as com.amplitude.android.norlavo.a_2
                TextHelpers.concatTwo("Created meta event ", `object`.gson.h(second as FrameEvent))
            }
            7 -> {
                val filePath = first as String
                val configManager = second as ConfigManager
                ("\n            -------------------------------------------\n            " + filePath +
                        "\n              configSource: " + configManager.configSource +
                        "\n              apiKey: " + configManager.apiKey +
                        "\n              optOut: " + configManager.optOut +
                        "\n              enableRemoteConfig: " + configManager.enableRemoteConfig +
                        "\n              captureEnabled: " + configManager.norlaVoConfig.samplingConfig?.captureEnabled +
                        "\n              sampleRate: " + configManager.norlaVoConfig.samplingConfig?.sampleRate +
                        "\n              maskLevel: " + configManager.norlaVoConfig.privacyConfig?.maskLevel +
                        "\n            -------------------------------------------\n            ").trimIndent()
            }
            8 -> {
                val data = first as ArrayList<*>
                val file = second as String
                "Preparing data blocks for upload uris=$data activeUri=$file"
            }
            9 -> {
                val file2 = first as String
                val file3 = second as String
                TextHelpers.concatFour("New Current file ", file2, " is full, switching to new file ", file3)
            }
            10 -> {
                val details = first as ArrayList<*>
                val event = second as SimpleUrlResponse
                // Builds the upload summary from the number of entries in the list and the
                // response's byte count, with the fixed text pieces passed alongside.
                MessageBuilder.formatUploadSummary(details.size, "Uploaded ", " rrweb events, ", " bytes uploaded.", event.byteCount)
            }
            11 -> {
                val context = first as Context
                // a missing or unreadable asset yields an empty script
                val string_short_part = try {
                    // The whole asset is read as UTF-8 text through an 8192-character buffer, and
                    // use closes the reader even when reading fails.
                    BufferedReader(InputStreamReader(context.assets.open("amp-rrweb.js"), Charsets.UTF_8), 8192).use { it.readText() }
                } catch (e: IOException) {
                    ""
                }
                val webViewManager = second as WebViewManager
                // Every occurrence of the placeholder is replaced, case-sensitively, with the web
                // view manager's session id. An empty script stays empty.
                string_short_part.replace("__AMP_HANDSHAKE_TOKEN__", webViewManager.sessionId, false)
            }
            12 -> {
                val replayQueue = first as ReplayQueue
                val replayEvent = second as ReplayEvent
                // The event is processed against the queue's own pending collection, with the flag
                // false.
                replayQueue.process(replayEvent, replayQueue.pending, false)
                Unit
            }
            13 -> {
                val tracker = (first as ConstraintSubscription).tracker
                val listener = second as ConstraintListener
                synchronized(tracker.lock) {
                    // remove returns false for a listener that was not registered, so tracking
                    // stops only when this call removed the last listener, and a repeated
                    // unsubscribe does nothing. The lock keeps the check and the stop together.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                Unit
            }
            14 -> {
                (first as Function1<Any?, *>).invoke((second as Ref.ObjectRef<*>).element)
                Unit
            }
            15 -> {
                (first as ResultHandler).invoke((second as Ref.ObjectRef<*>).element)
                Unit
            }
            16 -> {
                val replayExecutor = first as ReplayExecutor
                // Branches 16 to 19 only submit a runnable to the executor returned by executor()
                // and return Unit without waiting. The work happens whenever and wherever that
                // executor runs it.
                val executor2 = replayExecutor.executor()
                executor2.execute(io.sentry.android.replay.util.b_2(16, replayExecutor, second as ReplayTask))
                Unit
            }
            17 -> {
                val replayExecutor = first as ReplayExecutor
                val executor2 = replayExecutor.executor()
                executor2.execute(io.sentry.android.replay.util.b_2(17, replayExecutor, second as Ref.ObjectRef<*>))
                Unit
            }
            18 -> {
                val replayExecutor = first as ReplayExecutor
                val executor2 = replayExecutor.executor()
                // A general credential failure goes through FailureNotifier, while the
                // unknown-exception case in the next branch uses another runnable.
                executor2.execute(FailureNotifier(replayExecutor, second as GetCredentialException, 1))
                Unit
            }
            19 -> {
                val replayExecutor = first as ReplayExecutor
                val executor2 = replayExecutor.executor()
                executor2.execute(io.sentry.android.replay.util.b_2(18, replayExecutor, second as GetCredentialUnknownException))
                Unit
            }
            20 -> {
                val sessionExecutor = first as SessionExecutor
                val executor = sessionExecutor.executor
                executor.execute(io.sentry.android.replay.util.b_2(20, sessionExecutor, second as ReplayArgs))
                Unit
            }
            21 -> {
                val workManagerImpl = first as WorkManagerInstance
                val workDatabase = workManagerImpl.workDatabase
                // The block runs inside a database transaction, and cleanup is scheduled only
                // after runInTransaction returns. If the transaction throws, nothing is scheduled.
                workDatabase.runInTransaction(io.sentry.android.replay.util.b_2(23, workManagerImpl, second as UUID))
                WorkCleanup.schedule(workManagerImpl.configuration, workManagerImpl.workDatabase, workManagerImpl.schedulers)
                Unit
            }
            else -> {
                (first as DbBlock).invoke(second as WorkDatabase)
            }
        }
    }
}
