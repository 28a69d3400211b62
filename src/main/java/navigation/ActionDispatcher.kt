/*
 * Packs many unrelated zero-argument actions into one Function0. The constructor stores an untyped
 * argument and an integer selector, and each invoke casts the argument to the type its branch
 * expects, then either returns a value or performs a side effect and returns Unit. The selector
 * decides the argument type, so a mismatched pair fails with ClassCastException when invoke runs,
 * not when the object is built. No other state is kept, so invoke can be called again; whether
 * repeating is harmless depends on the branch.
 */
package navigation

import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import androidx.compose.runtime.State
import app.db.PairHolder
import billing.NewSelectionItem
import billing.SavedSelectionItem
import billing.WalletSelectionItem
import callbacks.Callback
import callbacks.NullableCallback
import checkout.SelectionHost
import com.braze.enums.CardKey
import com.braze.storage.d1_2
import com.braze.storage.g2_2
import com.braze.storage.p_2
import com.braze.storage.r2_2
import com.braze.storage.u0_2
import com.stripe.android.challenge.warmer.activity.PassiveChallengeWarmerActivity
import com.stripe.android.view.CardNumberEditText
import context.ContextHolder
import events.NodeType
import fields.FieldKey
import headers.RequestHeadersFactory
import imageloader.ImageFetcher
import inject.SettingsProvider
import io.sentry.Sentry
import io.sentry.SpanStatus
import jobs.NamespacedJobScheduler
import jobs.SystemJobs
import prefill.PrefillSource
import progress.ProgressProvider
import result.ResultHolder
import selection.NewSelection
import selection.SavedSelection
import app.payments.state.WalletSelection
import sheet.CloseEvent
import sheet.SheetController
import sheet.SheetEvents
import payments.PaymentSettings
import payments.PaymentSettingsStore
import toggle.ToggleNode
import webview.AuthWebViewClient
import webview.LoyaltyVendorsDto
import work.WorkManagerHost
import work.WorkOperation
import work.WorkSchedulers
import workutils.WorkOperations

/**
 * type chooses the branch inside invoke; any value outside 0 through 28 falls to the final else
 * branch, which casts arg to that branch's type.
 */
class ActionDispatcher(val arg: Any?, val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        val it = arg
        return when (type) {
            // Reads the current snapshot value of the held Compose State; the cast to Boolean
            // throws if the state holds another type.
            0 -> ((it as PairHolder).state as State<*>).value as Boolean
            1 -> {
                // A null callback is allowed and skipped, and the branch still yields Unit.
                val callback = it as NullableCallback?
                if (callback != null) {
                    (callback as Callback).perform()
                }
                Unit
            }
            // Collapses progress to two levels: a reading of 1.0 or more gives 1.0, anything lower
            // (for example 0.75) gives 0.3.
            2 -> if ((it as ProgressProvider).invoke() >= 1.0f) 1.0f else 0.3f
            3 -> {
                WorkOperations.process(it as WorkOperation)
                Unit
            }
            4 -> {
                // Cancels every pending system job, resets the scheduled state and schedules the work again
                val workManager = it as WorkManagerHost
                val database = workManager.database
                val context = workManager.context
                // On API level 34 and above the namespaced scheduler's jobs are cancelled too,
                // before the per-job pass below.
                if (Build.VERSION.SDK_INT >= 34) {
                    NamespacedJobScheduler.get(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
                val pendingJobs = SystemJobs.getPendingJobs(context, jobScheduler)
                // getPendingJobs may return null; both null and an empty list skip the cancel
                // loop.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (info in pendingJobs) {
                        SystemJobs.cancelJob(jobScheduler, info.id)
                    }
                }
                val workSpecStore = database.m()
                val resetStatement = workSpecStore.resetStatement
                val roomDatabase = workSpecStore.database
                // The span is optional; when Sentry has no active span, every later span call is
                // skipped by the safe calls.
                val span = Sentry.getSpan()?.startChild("db.sql.room", "androidx.work.impl.model.WorkSpecDao")
                roomDatabase.assertNotSuspendingTransaction()
                // The statement is acquired before the transaction and released in the outer
                // finally, so it is returned even if begin or execute throws; ending the
                // transaction without setTransactionSuccessful rolls the update back.
                val statement = resetStatement.acquire()
                try {
                    roomDatabase.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        roomDatabase.setTransactionSuccessful()
                        span?.setStatus(SpanStatus.OK)
                    } finally {
                        roomDatabase.endTransaction()
                        span?.finish()
                    }
                } finally {
                    resetStatement.release(statement)
                }
                // Reached only if the reset did not throw, so rescheduling starts from the reset
                // state.
                WorkSchedulers.schedule(workManager.configuration, database, workManager.schedulers)
                Unit
            }
            5 -> com.braze.requests.h_2.a(it as com.braze.requests.n)
            6 -> (it as PassiveChallengeWarmerActivity).b
            7 -> (it as ResultHolder).result
            8 -> (it as ImageFetcher).loader.mapper.value
            9 -> com.braze.requests.framework.e_2.a(it as com.braze.requests.framework.g_2)
            10 -> com.braze.requests.framework.f_2.b(it as com.braze.models.response.a_2)
            11 -> {
                (it as SheetController).close()
                Unit
            }
            12 -> {
                (it as SheetEvents).events.send(CloseEvent)
                Unit
            }
            13 -> (it as NodeType).value
            14 -> com.braze.requests.framework.queue.d_2.a(it as com.braze.requests.m)
            15 -> {
                val source = it as PrefillSource
                // Builds an insertion-ordered map of prefill values; with prefill disabled or no
                // billing info the map stays empty, and each null field is left out rather than
                // stored. Example: only name and city set gives two entries, Name then City.
                val map = LinkedHashMap<FieldKey, String>()
                if (source.configuration.prefillEnabled) {
                    val billingInfo = source.billingInfo
                    if (billingInfo != null) {
                        val address = billingInfo.address
                        billingInfo.name?.let { name -> map[FieldKey.Name] = name }
                        billingInfo.email?.let { email -> map[FieldKey.Email] = email }
                        billingInfo.phone?.let { phone -> map[FieldKey.Phone] = phone }
                        address?.line1?.let { line1 -> map[FieldKey.Line1] = line1 }
                        address?.line2?.let { line2 -> map[FieldKey.Line2] = line2 }
                        address?.city?.let { city -> map[FieldKey.City] = city }
                        address?.state?.let { state -> map[FieldKey.State] = state }
                        address?.postalCode?.let { postalCode -> map[FieldKey.PostalCode] = postalCode }
                        address?.country?.let { country -> map[FieldKey.Country] = country }
                    }
                }
                // toMap hands back a read-only copy, so callers cannot alter the builder map.
                map.toMap()
            }
            16 -> {
                val node = it as ToggleNode
                // Passes the negated current state to the callback; checked itself is not changed
                // here, so the callback owns the update.
                node.onToggle.invoke(!node.checked)
                Unit
            }
            17 -> com.braze.requests.util.b_2.a(it as com.braze.requests.util.b_2)
            18 -> ((it as SettingsProvider).get() as PaymentSettings).publishableKey
            // Wraps the current selection in its matching item type; any other kind, including
            // null, yields null.
            19 -> when (val selection = (it as SelectionHost).interactor.stateHolder.selection.value) {
                is SavedSelection -> SavedSelectionItem(selection)
                is NewSelection -> NewSelectionItem(selection)
                is WalletSelection -> WalletSelectionItem(selection)
                else -> null
            }
            20 -> (it as CardNumberEditText).D
            21 -> {
                // Loads the persisted payment settings the first time they are needed
                val context = (it as ContextHolder).owner as Context
                // PaymentSettings.instance serves as a process-wide cache: once it is set, later
                // calls skip the preferences read.
                var settings = PaymentSettings.instance
                if (settings == null) {
                    val preferences = PaymentSettingsStore(context).preferences
                    val publishableKey = preferences.getString("key_publishable_key", null)
                    val loaded = if (publishableKey != null) {
                        PaymentSettings(publishableKey, preferences.getString("key_account_id", null))
                    } else {
                        null
                    }
                    // A missing publishable key means nothing was stored, so this throws instead
                    // of returning; a missing account id is allowed and stays null.
                    if (loaded == null) {
                        throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    }
                    PaymentSettings.instance = loaded
                    settings = loaded
                }
                settings.publishableKey
            }
            22 -> {
                (it as AuthWebViewClient).completed = true
                Unit
            }
            23 -> {
                val dto = it as LoyaltyVendorsDto
                // The Referer header is added only when set; because map plus lets the right side
                // win, it replaces any Referer the factory produced.
                val refererHeaders = buildMap {
                    val referer = dto.args.referer
                    if (referer != null) {
                        put("Referer", referer)
                    }
                }
                RequestHeadersFactory().create(null) + refererHeaders
            }
            24 -> d1_2.a(it as Map.Entry<*, *>)
            25 -> g2_2.b(it as com.braze.models.response.m)
            26 -> g2_2.a(it as g2_2)
            27 -> p_2.a(true, it as CardKey)
            28 -> r2_2.a(it as r2_2)
            else -> u0_2.a(it as u0_2)
        }
    }
}
