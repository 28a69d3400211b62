/*
 * Runs one of thirteen bodies chosen by caseId, each reading its inputs from the untyped fields
 * first, second and third. A caller calls invoke with a value and a continuation. invoke builds a
 * fresh task through create and runs invokeSuspend on it right away with a successful Unit result.
 * Every body returns or throws within that call. The bodies post a request, resolve a redirect,
 * edit preferences, prune a cart entry, split an event file, report an error, publish navigation
 * and metrics, and update UI state and the status bar colour.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.task

import android.content.Context
import android.widget.Toast
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import appearance.AppearanceController
import cart.CartState
import color.ColorConversions
import color.ColorExt
import com.google.common.util.concurrent.v_2
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.mobile.potbelly.ui.app.DispatchingFunction1
import com.stripe.android.shoppay.ShopPayActivity
import app.paymentsheet.coroutines.CustomerHolder
import errors.ErrorReporter
import input.Callback
import input.NullableCallback
import items.ItemState
import app.ui4.MetricsSink
import metrics.Tracker
import model.DefaultItemModel
import model.ItemModel
import navevents.NavigationUpdate
import navigation.NavigationRequest
import navigation.NavigationState
import app.db.TaskDispatcher
import org.json.JSONArray
import org.json.JSONObject
import refs.RefHolder
import app.payments.state.SavedCardSelection
import state.MutableState2
import state.ObservableState
import app.theme.StatusBarController
import app.theme.StatusBarStyle
import storage.CacheRemovalTask
import payment.sheet.UiState
import app.values.BoolValue
import app.values.DoubleValue
import app.values.EntryBase
import app.values.FloatValue
import app.values.IntValue
import app.values.KeyedValue
import app.values.LongValue
import app.values.RemoveKey
import app.values.StringValue
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Several suspend blocks share this class; caseId selects the body that runs.
class SuspendTask(
    val caseId: Int,
    var first: Any?,
    val second: Any?,
    val third: Any?,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Cases 1, 2 and 8 drop the captured first and store the value passed to invoke there instead,
     * so in case 2 the MutablePreferences being edited arrives with each call. The other cases
     * reuse first as captured. Any caseId outside 0 to 11 becomes 12, which invokeSuspend runs
     * through its else branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseId) {
            0 -> SuspendTask(0, this.first, this.second, this.third, continuation)
            1 -> SuspendTask(1, null, this.second, this.third, continuation).apply { this.first = value }
            2 -> SuspendTask(2, null, this.second, this.third, continuation).apply { this.first = value }
            3 -> SuspendTask(3, this.first, this.second, this.third, continuation)
            4 -> SuspendTask(4, this.first, this.second, this.third, continuation)
            5 -> SuspendTask(5, this.first, this.second, this.third, continuation)
            6 -> SuspendTask(6, this.first, this.second, this.third, continuation)
            7 -> SuspendTask(7, this.first, this.second, this.third, continuation)
            8 -> SuspendTask(8, null, this.second, this.third, continuation).apply { this.first = value }
            9 -> SuspendTask(9, this.first, this.second, this.third, continuation)
            10 -> SuspendTask(10, this.first, this.second, this.third, continuation)
            11 -> SuspendTask(11, this.first, this.second, this.third, continuation)
            else -> SuspendTask(12, this.first, this.second, this.third, continuation)
        }
    }

    /**
     * p2 must be a Continuation or the cast fails. Bodies run synchronously here, so result is
     * already the body's final value when this returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as Continuation<*>) as SuspendTask
        val result = task.invokeSuspend(Result.success(Unit))
        // Only the redirect lookup hands its result back to the caller.
        return if (caseId == 1) result else Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed result before any body runs. invoke always passes success, so this
        // only fires when the task is resumed by other means.
        result.getOrThrow()
        when (caseId) {
            0 -> {
                // first supplies both the request factory and the executor. A null parameter map
                // is replaced by an empty map before the request is built.
                val address = this.first as DeliveryAddress
                val params = this.third as Map<String, Any?>?
                address.requestExecutor.execute(
                    address.requestFactory.createRequest(this.second as ButtonClickCallback, params ?: emptyMap())
                )
                return Unit
            }
            1 -> {
                val url = this.second as String
                val dispatcher = this.third as TaskDispatcher
                try {
                    // The cast to HttpURLConnection fails for non-HTTP schemes. The catch below
                    // turns that failure into a return of the original url.
                    val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
                    connection.connectTimeout = 10000
                    connection.readTimeout = 10000
                    // Redirects are not followed, so the first response's Location header can be
                    // read instead of being consumed by the connection.
                    connection.instanceFollowRedirects = false
                    // Only HTTPS connections go through the dispatcher's configurer. Plain HTTP
                    // connections keep their defaults.
                    if (connection is HttpsURLConnection) {
                        (dispatcher.connectionConfigurer as DispatchingFunction1).invoke(connection)
                    }

                    // Reading the header sends the request. The finally disconnects even when that
                    // read throws.
                    val location = try { connection.getHeaderField("Location") } finally { connection.disconnect() }
                    return if (location != null && location.isNotEmpty()) location else url
                } catch (e: Throwable) {
                    // Any failure, including hitting the 10-second connect or read timeout, falls
                    // back to the input url, so the caller always gets a string.
                    return url
                }
            }
            2 -> {
                val preferences = this.first as MutablePreferences
                val entries = this.second as List<EntryBase>
                // Entries are applied in list order. A RemoveKey placed after a write to the same
                // name removes what was just written.
                for (entry in entries) {
                    when (entry) {
                        is KeyedValue -> {
                            val name = entry.key
                            // The preference key type follows the value's runtime class. Any other
                            // value class throws and stops the remaining entries.
                            when (val value = entry.value) {
                                is BoolValue -> preferences[booleanPreferencesKey(name)] = value.value
                                is IntValue -> preferences[intPreferencesKey(name)] = value.value
                                is LongValue -> preferences[longPreferencesKey(name)] = value.value
                                is FloatValue -> preferences[floatPreferencesKey(name)] = value.value
                                is DoubleValue -> preferences[doublePreferencesKey(name)] = value.value
                                is StringValue -> preferences[stringPreferencesKey(name)] = value.value
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }

                        is RemoveKey -> {
                            // The stored key's type is unknown here, so it is found by name among
                            // the existing keys. A name that is not present is a no-op.
                            val key = preferences.asMap().keys.firstOrNull { it.name == entry.key }
                            if (key != null) {
                                preferences.remove(key)
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                return Unit
            }
            3 -> {
                (this.first as ShopPayActivity).c.value
                throw ClassCastException()
            }
            4 -> {
                // The action runs only when both observed flags hold true.
                if ((this.second as MutableState2).value as Boolean && (this.third as MutableState2).value as Boolean) {
                    v_2.C(this.first as ItemModel, 1)
                }

                return Unit
            }
            5 -> {
                val holder = this.first as CustomerHolder
                val cartState = this.second as CartState
                val entryId = this.third as String?
                val remaining = cartState.entries.filter { it.id != entryId }

                holder.cartStateStore.update(cartState.copy(entries = remaining))
                val selection = holder.selection.value as? SavedCardSelection
                // This clears the selection when the selected saved card's entry was removed. If
                // there is no saved-card selection and entryId is null, both sides are null and
                // the selection callback still fires.
                if (selection?.entry?.id == entryId) {
                    (holder.onSelectionChanged as (Any?) -> Any?).invoke(null)
                }

                // onChanged runs whether or not the selection was cleared.
                holder.onChanged.invoke()
                return Unit
            }
            6 -> {
                val fileStore = (this.first as CacheRemovalTask).storage.fileStore
                val filePath = this.second as String
                val events = this.third as JSONArray
                val directory = fileStore.directory
                // The events come from the parameter, not from the file. The file only has to
                // exist for the split to happen.
                val file = File(filePath)
                // Splits the file's events into two halves written next to it, then removes the original.
                if (file.exists()) {
                    val name = file.name
                    // For a file named events.json, the halves become events.json-1.tmp and
                    // events.json-2.tmp in the store's directory, not in filePath's own folder.
                    val firstHalfFile = File(directory, "$name-1.tmp")
                    val secondHalfFile = File(directory, "$name-2.tmp")
                    // Integer division puts any odd event in the second half. With 5 events, half
                    // is 2, indices 0 and 1 go first and indices 2 to 4 go second. With 0 events,
                    // both halves are empty.
                    val half = events.length() / 2
                    val firstHalf = ArrayList<JSONObject>()
                    val secondHalf = ArrayList<JSONObject>()

                    for (index in 0 until events.length()) {
                        if (index < half) {
                            firstHalf.add(events.getJSONObject(index))
                        } else {
                            secondHalf.add(events.getJSONObject(index))
                        }
                    }

                    // The original is removed only after both writes return. If a write throws,
                    // the source file stays in place.
                    fileStore.writeEvents(firstHalf, firstHalfFile, true)
                    fileStore.writeEvents(secondHalf, secondHalfFile, true)
                    fileStore.removeFile(filePath)
                }

                return Unit
            }
            7 -> {
                val sink = this.third as MetricsSink
                val tracker = this.second as Tracker
                val holder = this.first as RefHolder
                // The first run only sets the flag. Current and target values are pushed to the
                // tracker on later runs, and a null flag counts as not set.
                if (holder.value == true) {
                    tracker.setCurrent(sink.currentValue())
                    tracker.setTarget(sink.targetValue())
                }

                holder.value = true
                return Unit
            }
            8 -> {
                val reporter = this.second as ErrorReporter
                val error = this.third as Throwable
                // Failures from building or sending the report are caught and logged rather than
                // propagated, so this task completes normally.
                val failure = try {
                    reporter.send(reporter.buildReport(error))
                    null
                } catch (e: Throwable) {
                    e
                }
                if (failure != null) {
                    reporter.logger.error("Failed to send error report.", failure)
                }

                return Unit
            }
            9 -> {
                // This pairs the controller's current entry with the pending request held in
                // third, then hands the pair to the callback in second.
                val update = NavigationUpdate(
                    (this.first as NavigationState).controller.currentEntry(),
                    (this.third as MutableState2).value as NavigationRequest
                )
                (this.second as (Any?) -> Any?).invoke(update)
                return Unit
            }
            10 -> {
                // The item model is cleared only when the state asks for it. The callback is
                // optional and runs after the clear.
                if ((this.first as UiState).shouldClearFocus) {
                    (this.second as DefaultItemModel).clear(true)
                    val callback = this.third as NullableCallback?
                    if (callback != null) {
                        (callback as Callback).run()
                    }
                }

                return Unit
            }
            11 -> {
                if ((this.first as UiState).shouldShowMessage) {
                    // A duration of 0 is Toast.LENGTH_SHORT. The callback in third runs after the
                    // toast is shown.
                    Toast.makeText(this.second as Context, 2132018747, 0).show()
                    (this.third as () -> Any?).invoke()
                }

                return Unit
            }
            else -> {
                // The observable value becomes the alpha applied to the item's colour.
                val controller = this.first as StatusBarController
                val baseColor = (this.second as ItemState).color
                val color = ColorExt.withAlpha(((this.third as ObservableState).value as Number).toFloat(), baseColor)
                val style = controller as StatusBarStyle
                val insetsController = style.insetsController
                // With no insets controller, the light-status-bar change is skipped.
                if (insetsController != null) {
                    (insetsController.impl as AppearanceController).setLightStatusBars(false)
                }
                // If the window is null, the colour is not applied.
                style.window?.statusBarColor = ColorConversions.toArgb(color)
                return Unit
            }
        }
    }
}
