/*
 * Implements several callback interfaces in one class whose target and kind decide the work. get
 * either invokes a provider or loads and caches the payment configuration. execute either purges
 * old events or reschedules transport contexts that still have events. onApplyWindowInsets pushes
 * changed insets to listeners, and onSuccess hands a result to a callback. target is cast to
 * whatever type each path needs, so it must match the method and kind a caller uses.
 */
package payment.storage

import android.content.Context
import android.util.Base64
import android.view.View
import androidx.core.graphics.Insets
import app.coroutine.ContextHolder
import app.dispatch.ContextUploadTask
import callbacks.ResultCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.sessions.c_2
import eventstore.SqliteEventStore
import insetlisteners.InsetsDispatcher
import insetlisteners.InsetsListenerEntry
import paymentconfig.PreferencesStore
import paymentconfig.ResultSource
import priorities.PriorityMapping
import providers.ValueProvider
import scheduling.RewardSelectionSupplier
import suppliers.ValueSupplier
import synchronization.CriticalSection
import transport.Cart2
import ui.DropReason
import windowinsets.DeliveryCoverageHeaders
import windowinsets.InsetsListener

class SwitchDispatcher(val target: Any, val kind: Int) : InsetsListener, ValueProvider, ValueSupplier, OnSuccessListener<Any?>, CriticalSection {
    override fun get(): Any? {
        when (kind) {
            3 -> {
                val sessionProvider = target as c_2
                // Kind 3 casts the provider's result to String, so a result of any other type
                // throws ClassCastException.
                return sessionProvider.invoke() as String
            }
            else -> {
                val context2 = target as ContextHolder
                val context = context2.context as Context

                var configuration = ResultSource.instance
                if (configuration == null) {
                    val keyValueStore = PreferencesStore(context).prefs
                    val publishableKey = keyValueStore.getString("key_publishable_key", null)
                    if (publishableKey != null) {
                        // The account id may be missing and is then passed as null; only a missing
                        // publishable key leaves the configuration uninitialized.
                        configuration = ResultSource(publishableKey, keyValueStore.getString("key_account_id", null))
                    } else {
                        configuration = null
                    }
                    if (configuration == null) {
                        throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    } else {
                        // Once cached, later calls return this configuration without rereading
                        // preferences, even if the stored keys change.
                        ResultSource.instance = configuration
                    }
                }
                return configuration
            }
        }
    }

    override fun execute(): Any? {
        when (kind){
            10 ->{
                val context2 = target as SqliteEventStore

                // For example, a clock time of 1,000,000 ms and a clean-up age of 600,000 ms give
                // a cutoff of 400,000, so events with timestamp_ms below that are counted and
                // deleted.
                val cutoffEpochMs = context2.clock.getTime() - context2.config.eventCleanUpAge
                val database = context2.getDb()
                database.beginTransaction()
                try {
                    val whereArgs = arrayOf(cutoffEpochMs.toString())
                    //将要删除的事件按传输名分组计数,并加上删除原因标记
                    database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", whereArgs)
                        .use { cursor ->
                            while (cursor.moveToNext()) {
                                val count = cursor.getInt(0)
                                val transportName = cursor.getString(1)
                                //记录带有MESSAGE_TOO_OLD原因的丢弃事件
                                context2.recordLogEventDropped(count, transportName, DropReason.MESSAGE_TOO_OLD)
                            }
                        }

                    // Counting and deleting use the same cutoff inside one transaction. If
                    // anything throws before setTransactionSuccessful, endTransaction rolls the
                    // transaction back and no row count is returned.
                    val deletedRows = database.delete("events", "timestamp_ms < ?", whereArgs)
                    database.setTransactionSuccessful()
                    return deletedRows
                } finally {
                    database.endTransaction()
                }
            }else -> {
                val context2 = target as ContextUploadTask

                val database = (context2.eventStore as SqliteEventStore).getDb()

                database.beginTransaction()
                val contexts = mutableListOf<Cart2>()
                try {
                    // The join loads only transport contexts referenced by at least one event, and
                    // distinct keeps each context once even when many events share it.
                    database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    ).use { cursor ->
                        while (cursor.moveToNext()) {
                            val context = Cart2.builder()
                            context.setBackendName(cursor.getString(1))
                            context.priority = PriorityMapping.fromValue(cursor.getInt(2))
                            val extras = cursor.getString(3)
                            // A null extras column stays null; a stored value is Base64-decoded
                            // back into bytes.
                            context.extras = if (extras != null) Base64.decode(extras, 0) else null
                            contexts.add(context.build())
                        }
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }

                // Scheduling runs after endTransaction, so the scheduler is called outside the
                // database transaction and only with the contexts read before it closed.
                for (context in contexts) {
                    (context2.scheduler as RewardSelectionSupplier).schedule(context, 1, false)
                }

                return null
            }
        }

    }

    override fun onApplyWindowInsets(view: View, y1: DeliveryCoverageHeaders): DeliveryCoverageHeaders {
        val dispatcher = target as InsetsDispatcher
        val listeners = dispatcher.listeners
        // Each inset pair is the component-wise minimum of two inset types: for example, tops of
        // 80 and 24 give 24. The first pair respects visibility and the second ignores it.
        val insetY_afav = y1.impl.getInsets(519)
        val insetX_afav = y1.impl.getInsets(64)
        val insetWindow_afav = Insets.min(insetY_afav, insetX_afav)
        val insetY_atb = y1.impl.getInsetsIgnoringVisibility(519)
        val insetX_atb = y1.impl.getInsetsIgnoringVisibility(64)
        val insetWindow_atb = Insets.min(insetY_atb, insetX_atb)
        // Listeners are notified only when either combined inset differs from the stored one, so
        // repeated identical dispatches do nothing.
        if (!(insetWindow_afav == dispatcher.visibleInsets && insetWindow_atb == dispatcher.maxInsets)) {
            dispatcher.visibleInsets = insetWindow_afav
            dispatcher.maxInsets = insetWindow_atb
            // Walks the listeners from last to first, setting both insets on each entry before
            // calling onInsetsChanged.
            var index = listeners.size - 1
            while (-1 < index) {
                val lockscreenFlairController = listeners.get(index) as InsetsListenerEntry
                lockscreenFlairController.visibleInsets = insetWindow_afav
                lockscreenFlairController.maxInsets = insetWindow_atb
                lockscreenFlairController.onInsetsChanged()
                index = index - 1
            }
        }
        // Returns the incoming insets unchanged rather than consuming any of them.
        return y1
    }

    override fun onSuccess(o: Any?) {
        val callback = target as ResultCallback
        when (kind){
            6 ->{
                // Every kind passes the success value to the ResultCallback target as it is.
                callback.invoke(o)
            }
            7->{
                callback.invoke(o)
            }
            8 ->{
                callback.invoke(o)
            }
            else->{
                callback.invoke(o)
            }
        }
    }
}
