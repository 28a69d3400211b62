/*
 * Sits between an upstream flow and a downstream collector and, based on kind, drops or reshapes
 * each value before passing it on. Some kinds forward only values that pass a test. Others turn
 * every value into exactly one emission, such as a reuse mode, a map, a validity flag or a result
 * status. Each value is cast to the type its kind expects, so feeding the wrong upstream fails
 * with a ClassCastException.
 */
package app.compose

import app.params.ParamValue
import app.payments.state.ActionHandler
import app.payments.state.GiftCardSelection
import app.payments.state.NoSelection
import app.payments.state.ReuseMode
import app.payments.state.SavedCardSelection
import app.ui.screens.CartCallbacks
import app.ui.screens.FormState
import app.ui.screens2.ResultStatus
import com.stripe.android.model.StripeIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlin.NoWhenBranchMatchedException

class SwitchingFlowCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as ActionHandler
                // Any other ActionHandler is dropped.
                if (it is SavedCardSelection || it is GiftCardSelection || it == NoSelection) {
                    downstream.emit(value)
                }
            }
            1 -> {
                val it = value as Boolean
                // False is never forwarded.
                if (it) {
                    downstream.emit(value)
                }
            }
            2 -> {
                val list = value as List<Pair<*, ParamValue>>
                // Nothing is emitted when the list is empty, when the first entry's ParamValue is
                // inactive, or when its value is null; entries after the first are ignored.
                list.firstOrNull()?.second?.let { paramValue ->
                    if (!paramValue.isActive) null else paramValue.value
                }?.let {
                    downstream.emit(it)
                }
            }
            3 -> {
                val entries = value as List<Pair<*, ParamValue>>
                // Exactly one ReuseMode is emitted per list. The first entry keyed by reuseKey
                // chooses RequestReuse or RequestNoReuse, and when no entry matches the result is
                // NoRequest.
                entries
                    .filter { it.first == CartCallbacks.reuseKey }
                    .map { it.second.value.toBoolean() }
                    .map { if (it) ReuseMode.RequestReuse else ReuseMode.RequestNoReuse }
                    .firstOrNull()
                    .let { it ?: ReuseMode.NoRequest }
                    .let {
                        downstream.emit(it)
                    }
            }
            4 -> {
                val list = value as List<Pair<*, ParamValue>>
                // When a key repeats, toMap keeps the value of the last pair with that key.
                list.toMap().let {
                    downstream.emit(it)
                }
            }
            5 -> {
                val it = value as FormState
                it.isValid().let {
                    downstream.emit(it)
                }
            }
            else -> {
                val it = value as StripeIntent.Status?
                // Statuses are mapped by their declaration order; a missing status counts as active
                if (it != null) {
                    // Example: ordinal 2 emits Active, 5 emits Success and 4 emits Failed; any
                    // ordinal above 6 throws instead of emitting.
                    when (it.ordinal) {
                        0, 1, 3, 4, 6 -> ResultStatus.Failed
                        2 -> ResultStatus.Active
                        5 -> ResultStatus.Success
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    ResultStatus.Active
                }.let {
                    downstream.emit(it)
                }
            }
        }
    }
}
