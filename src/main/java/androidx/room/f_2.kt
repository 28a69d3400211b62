/*
 * Runs one of nineteen small jobs chosen by the integer variant, each applied to the single
 * captured object, and wraps them as a two-argument suspend block that takes a coroutine scope and
 * a continuation. A caller invokes the block: invoke builds a fresh copy bound to the new
 * continuation and then runs invokeSuspend on it. invokeSuspend dispatches on the variant and runs
 * the matching body straight through, with no suspension point. Only variants 0, 6, 8 and 12 pass
 * their body's return value back through invoke; every other variant yields Unit.
 */
package androidx.room

import analytics.AnalyticsExecutor
import analytics.AnalyticsRequestFactory
import android.content.Context
import android.net.http.HttpResponseCache
import actions.Action
import androidx.lifecycle.v1_2
import cache.CachedLoad
import checkout.CheckoutState
import checkout.CheckoutViewModel
import com.stripe.android.networking.PaymentAnalyticsEvent
import confirmation.ConfirmationViewModel
import coroutines.SuspendBlock
import disk.DiskCache
import graphics.Colors
import info.AppInfo
import input.InputController
import input.InputControllerImpl
import kotlinx.coroutines.CoroutineScope
import loader.Loader
import logging.LogMessage
import network.ApiRepository
import json.pool.AppInfoPreferences
import screen.ScreenState
import app.session.GuestSessionStore
import app.session.KvaultMigrationUtil
import app.session.SessionStore
import norlavo.DelegatingLogger
import norlavo.PersistentStorage
import norlavo.RecordingSession
import norlavo.ReplayManager
import norlavo.NorlaVoUploader
import norlavo.StorageMessage
import sheet.SheetState
import sink.DiscardingSink
import sink.Sinks
import state.MutableValueState
import state.ValueState
import sync.SyncController
import tasks.Cancellable
import tasks.CancellableImpl
import app.theme.StatusBarController
import theme.SystemStatusBarController
import app.theme.ThemeDefaults
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation

/**
 * Suspend block shared by several call sites; [variant] selects which body runs
 * and [captured] holds the object that body works on.
 */
class f_2(
    @JvmField val captured: Any?,
    continuation: Continuation<*>?,
    @JvmField val variant: Int,
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Secondary constructor that fixes the variant at 13, the only body that needs the owner's
     * analytics executor and request factory.
     */
    constructor(owner: v1_2, continuation: Continuation<*>?) : this(owner, continuation, 13)

    /**
     * Returns a new instance with the same captured object and variant but bound to the given
     * completion; the ignored value argument carries no data. Each cast checks the captured object
     * against the type its body expects, and any variant above 17 falls to the status-bar case as
     * 18.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val target = captured
        return when (variant) {
            0 -> f_2(target as Callable<*>, completion, 0)
            1 -> f_2(target as CheckoutViewModel, completion, 1)
            2 -> f_2(target as MutableValueState, completion, 2)
            3 -> f_2(target as InputController?, completion, 3)
            4 -> f_2(target as ApiRepository, completion, 4)
            5 -> f_2(target as ConfirmationViewModel, completion, 5)
            6 -> f_2(target as CachedLoad, completion, 6)
            7 -> f_2(target as SheetState, completion, 7)
            8 -> f_2(target as DiskCache, completion, 8)
            9 -> f_2(target as GuestSessionStore, completion, 9)
            10 -> f_2(target as SessionStore, completion, 10)
            11 -> f_2(target as SyncController, completion, 11)
            12 -> f_2(target as AppInfoPreferences, completion, 12)
            13 -> f_2(target as v1_2, completion)
            14 -> f_2(target as Cancellable, completion, 14)
            15 -> f_2(target as RecordingSession, completion, 15)
            16 -> f_2(target as ReplayManager, completion, 16)
            17 -> f_2(target as ScreenState, completion, 17)
            else -> f_2(target as StatusBarController, completion, 18)
        }
    }

    /**
     * Calling the block with a scope and a continuation runs the selected body at once; a wrong
     * argument type fails on these casts before any body runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return when (variant) {
            // These bodies produce a value that is handed back to the caller.
            0, 6, 8, 12 -> (create(scope, continuation) as f_2).invokeSuspend(Unit)
            // Variants 15 and 16 build their copy directly instead of through create, which yields
            // the same result, and then discard the body's return value.
            15 -> {
                f_2(captured as RecordingSession, continuation, 15).invokeSuspend(Unit)
                Unit
            }
            16 -> {
                f_2(captured as ReplayManager, continuation, 16).invokeSuspend(Unit)
                Unit
            }
            else -> {
                (create(scope, continuation) as f_2).invokeSuspend(Unit)
                Unit
            }
        }
    }

    /**
     * The result argument is never read; each branch works only on the captured object.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                return (captured as Callable<*>).call()
            }
            1 -> {
                // Reads the current checkout state, derives an updated copy through copyWith and
                // writes it back through update.
                val state = (captured as CheckoutViewModel).state
                val updated = CheckoutState.copyWith(
                    state.value as CheckoutState, null, null, null, null, false, null, 447
                )
                state.update(null, updated)
                return Unit
            }
            2 -> {
                // The stored value must be an Action, and it is run immediately.
                val holder: ValueState = captured as MutableValueState
                (holder.value as Action).invoke()
                return Unit
            }
            3 -> {
                // A null controller is allowed and simply skipped; a non-null one must be an
                // InputControllerImpl to be released.
                val controller = captured as InputController?
                if (controller != null) {
                    (controller as InputControllerImpl).release()
                }
                return Unit
            }
            4 -> {
                // Installs the process-wide HTTP response cache in a folder under the repository
                // context's cache directory, with the maximum size given in bytes.
                HttpResponseCache.install(
                    File((captured as ApiRepository).context.cacheDir, "stripe_api_repository_cache"),
                    10485760L
                )
                return Unit
            }
            5 -> {
                val completed = (captured as ConfirmationViewModel).completed
                // Marks the confirmation as completed by writing true into its state holder.
                completed.update(null, true)
                return Unit
            }
            6 -> {
                // Loads from the cached source with its options, stores the result on the holder
                // so later readers can reuse it, and returns it.
                val cached = captured as CachedLoad
                val loaded = Loader.load(cached.source, cached.options)
                cached.result = loaded
                return loaded
            }
            7 -> {
                ((captured as SheetState).onResult as Function1<Any?, Any?>).invoke(null)
                return Unit
            }
            8 -> {
                val cache = captured as DiskCache
                // Both maintenance steps run under the cache's lock, so they cannot interleave
                // with other code that takes the same lock.
                synchronized(cache.lock) {
                    // Does nothing before the cache is initialized or after it is closed.
                    if (!cache.initialized || cache.closed) {
                        return Unit
                    }
                    // A failed trim is only recorded, so the journal rebuild below is still tried.
                    try {
                        cache.trimToSize()
                    } catch (e: IOException) {
                        cache.trimFailed = true
                    }
                    try {
                        // The journal is rebuilt only once 2000 or more operations have built up;
                        // for example, 1999 leaves it untouched.
                        if (cache.operationCount >= 2000) {
                            cache.rebuildJournal()
                        }
                    } catch (e: IOException) {
                        // After a failed rebuild, the journal writer is swapped for a buffered
                        // discarding sink, so later journal writes are dropped instead of raising
                        // errors.
                        cache.rebuildFailed = true
                        cache.journalWriter = Sinks.buffer(DiscardingSink())
                    }
                }
                return Unit
            }
            9 -> {
                val store = captured as GuestSessionStore
                // Reading the Lazy's value resolves the context here if that has not happened yet.
                val context = (store.lazyContext as Lazy<*>).value as Context
                val ksafe = store.ksafe
                // Migrates the guest keys and flag keys into the ksafe store under the guest
                // labels; variant 10 is the same call with the Ignite labels and an extra key
                // list.
                KvaultMigrationUtil.migrate(
                    context, "guest_encrypted_kvault", "guest_kvault_to_ksafe_done", ksafe,
                    KvaultMigrationUtil.guestKeys, emptyList(), KvaultMigrationUtil.guestFlagKeys, "Guest"
                )
                return Unit
            }
            10 -> {
                val store = captured as SessionStore
                val context = (store.lazyContext as Lazy<*>).value as Context
                val ksafe = store.ksafe
                KvaultMigrationUtil.migrate(
                    context, "ignite_encrypted_kvault", "ignite_kvault_to_ksafe_done", ksafe,
                    KvaultMigrationUtil.igniteKeys, KvaultMigrationUtil.igniteExtraKeys,
                    KvaultMigrationUtil.igniteFlagKeys, "Ignite"
                )
                return Unit
            }
            11 -> {
                (captured as SyncController).refresh()
                return Unit
            }
            12 -> {
                val preferences = captured as AppInfoPreferences
                // A missing app_version reads as 0, while a missing sdk_app_id makes the result
                // null; for example, a stored version of 5 and id "x" give AppInfo("x", 5).
                val version = preferences.preferences().getInt("app_version", 0)
                val appId = preferences.preferences().getString("sdk_app_id", null)
                return if (appId != null) AppInfo(appId, version) else null
            }
            13 -> {
                // Builds one fixed card-metadata analytics event with no extra parameters and
                // hands it to the owner's executor.
                val owner = captured as v1_2
                (owner.b as AnalyticsExecutor)
                    .execute(
                        (owner.c as AnalyticsRequestFactory)
                            .create(
                                PaymentAnalyticsEvent.CardMetadataExpectedExtraDigitsButUserEntered16ThenSwitchedFields,
                                emptyMap()
                            )
                    )
                return Unit
            }
            14 -> {
                ((captured as Cancellable) as CancellableImpl).cancel()
                return Unit
            }
            15 -> {
                val session = captured as RecordingSession
                val logger: DelegatingLogger = session.logger
                val storage: PersistentStorage = session.storage
                try {
                    // Files are compared by name against the stored current-file entry, which may
                    // be null.
                    val currentFile = storage.preferences.getString("persistent-storage-current-file-uri", null)
                    val files: Iterable<*> = storage.listFiles()
                    val others = ArrayList<Any?>()
                    var pending: List<*> = others
                    // Collects every listed file except the current one; for example, files a, b
                    // and c with current file b give a and c.
                    for (file in files) {
                        if ((file as String?) != currentFile) {
                            others.add(file)
                        }
                    }
                    // The log records the non-current list before the fallback below can replace
                    // it.
                    logger.log(LogMessage(8, pending, currentFile))
                    // When only the current file exists, it is finished and becomes the sole
                    // pending file, provided it is still on disk.
                    if (others.isEmpty()) {
                        pending = if (currentFile != null) {
                            val file = File(storage.directory, currentFile)
                            val length: Long
                            // A missing current file is logged as an error and given length -1,
                            // which makes the pending list empty.
                            if (!file.exists()) {
                                storage.logger.error(StorageMessage(currentFile, 4))
                                length = -1L
                            } else {
                                length = file.length()
                            }
                            if (length >= 0L) {
                                storage.finishCurrentFile()
                                listOf(currentFile)
                            } else {
                                emptyList<Any?>()
                            }
                        } else {
                            emptyList<Any?>()
                        }
                    }
                    // The session receives either the non-current files or the fallback result.
                    session.files = pending
                } catch (e: FileNotFoundException) {
                    // A FileNotFoundException anywhere above leaves session.files unchanged and is
                    // logged only when it carries a message.
                    val message = e.message
                    if (message != null) {
                        logger.error(StorageMessage(message, 2))
                    }
                }
                return Unit
            }
            16 -> {
                // Cancels every uploader and removes it through the iterator, which empties the
                // map without a concurrent-modification error.
                val iterator = (captured as ReplayManager).uploaders.entries.iterator()
                while (iterator.hasNext()) {
                    (iterator.next().value as NorlaVoUploader).cancel()
                    iterator.remove()
                }
                return Unit
            }
            17 -> {
                captured as ScreenState
                return Unit
            }
            else -> {
                // Applies the default status-bar color with the theme's color transform; the
                // controller must be a SystemStatusBarController.
                val controller = captured as StatusBarController
                val color = Colors.defaultStatusBarColor
                val transform = ThemeDefaults.colorTransform
                (controller as SystemStatusBarController).setStatusBarColor(color, transform)
                return Unit
            }
        }
    }
}
