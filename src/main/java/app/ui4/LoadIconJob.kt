/*
 * Runs one of two coroutine bodies, chosen by kind. Kind 0 scrolls an OptionsModel to an index
 * computed from the width field, a range start and a month. Kind 1 picks an icon URL for the
 * requested width, runs b1_2 with it on the loader's io context, and then passes the result to c_2
 * on the context held by the u0_2 receiver. label records where to resume: 0 for a fresh start, 1
 * after the first suspension, and 2 after kind 1's second; any other value throws.
 */
package app.ui4

import androidx.lifecycle.b1_2
import androidx.lifecycle.c_2
import androidx.lifecycle.u0_2
import app.basics.NumberRange
import app.basics.ResolvedValue
import app.concurrent.CoroutineBuilders
import app.coroutines3.SuspendLambda
import app.icondata.IconUrls
import app.icons.IconLoader
import app.intrinsics.CoroutineSingletons
import app.lists.OptionsModel
import app.widgets.CoroutineResults
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class LoadIconJob : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {

    val kind: Int
    val width: Int
    private var label = 0
    /**
     * In kind 0, scope holds the pager. In kind 1, it holds the u0_2 receiver, and only while the
     * job waits between steps.
     */
    private var scope: Any? = null
    private val source: Any?
    private val data: Any?

    constructor(
        pager: OptionsModel,
        width: Int,
        source: NumberRange,
        data: CoroutineResults,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 0
        scope = pager
        this.width = width
        this.source = source
        this.data = data
    }

    /**
     * Kind 1 starts with no scope; create stores the receiver there.
     */
    constructor(source: IconLoader, data: IconUrls?, width: Int, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 1
        this.source = source
        this.data = data
        this.width = width
    }

    /**
     * Each call builds a new job with the same captured fields, so one instance can be started
     * many times. Kind 0 ignores value, while kind 1 keeps it as its receiver.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return when (kind) {
            0 -> {
                val model = scope as OptionsModel
                val range = source as NumberRange
                val month = data as CoroutineResults
                LoadIconJob(model, width, range, month, completion as Continuation<Any?>?)
            }

            else -> {
                val job = LoadIconJob(source as IconLoader, data as IconUrls?, width, completion as Continuation<Any?>?)
                job.scope = value
                job
            }
        }
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return when (kind) {
            0 -> (create(p1 as CoroutineScope, p2) as LoadIconJob).invokeSuspend(Unit)
            else -> (create(p1 as u0_2, p2) as LoadIconJob).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResolvedValue.throwOnFailure(result)
                } else {
                    ResolvedValue.throwOnFailure(result)
                    val model = scope as OptionsModel
                    val first = (source as NumberRange).start
                    // Twelve entries per year, months are 1-based.
                    val index = (width - first) * 12 + (data as CoroutineResults).month - 1
                    // label is set before the call, so a later resume enters the label-1 branch,
                    // which only rethrows a failed result.
                    label = 1
                    if (OptionsModel.scrollTo(index, this, model) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            else -> {
                val unit = Unit
                var value = result
                val liveScope: u0_2
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResolvedValue.throwOnFailure(result)
                        return unit
                    }
                    // A resume after the load restores the receiver saved before the suspension;
                    // value already holds the loaded result.
                    liveScope = scope as u0_2
                    ResolvedValue.throwOnFailure(result)
                } else {
                    ResolvedValue.throwOnFailure(result)
                    liveScope = scope as u0_2
                    val dispatcher = (source as IconLoader).io
                    val urls = data as IconUrls?
                    var url: String?
                    if (urls != null) {
                        val medium = urls.medium
                        val large = urls.large
                        val small = urls.small

                        // Widths up to 160 pick small, 161 to 319 pick medium, and 320 or more
                        // pick large; for example, 200 picks medium.
                        url =
                            if (width > 160) {
                                if (width >= 320) large
                                else medium
                            } else {
                                small
                            }
                        // A blank choice counts as missing, which sends the code into the
                        // fallback.
                        if (url == null || url.isBlank()) url = null
                        // Falls back to the first non-blank URL, largest first.
                        if (url == null) {
                            val iterator = ResolvedValue.listOf(large, medium, small).iterator()
                            var candidate: String? = null
                            while (iterator.hasNext()) {
                                val next = iterator.next() as String?
                                if (next == null || next.isBlank()) {
                                    continue
                                }
                                candidate = next
                                break
                            }
                            url = candidate
                        }
                    } else {
                        // With no URL set, url stays null, and b1_2 is still run with null.
                        url = null
                    }
                    // The receiver is stored so the label-1 branch can restore it after the load
                    // resumes.
                    scope = liveScope
                    label = 1
                    value = CoroutineBuilders.withContext(
                        dispatcher.context as CoroutineContext,
                        b1_2(url, dispatcher, null, 16),
                        this
                    )
                    if (value == suspended) {
                        return suspended
                    }
                }
                // scope is cleared before the final step, because the label-2 branch never reads
                // it.
                scope = null
                label = 2
                // liveScope.b supplies the context for the second step, which gets the receiver
                // and the loaded value.
                val emitted = CoroutineBuilders.withContext(liveScope.b, c_2(liveScope, value, null), this)
                // Any emitted result other than COROUTINE_SUSPENDED is replaced by Unit, so only a
                // real suspension returns early.
                if ((if (emitted != CoroutineSingletons.COROUTINE_SUSPENDED) unit else emitted) == suspended) {
                    return suspended
                }
                return unit
            }
        }
    }
}
