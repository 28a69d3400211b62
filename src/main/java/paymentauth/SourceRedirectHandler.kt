/*
 * SourceRedirectHandler picks the next action from the source's flow. Redirect sources run the
 * kind 1 body, which logs an analytics event and starts browser authentication. All other flows
 * run the kind 0 body, which starts the payment relay with the request options key. Both bodies
 * run through e0_2.O on uiContext.
 */
package paymentauth

import com.stripe.android.model.Source.Flow

import gz.e0_2

import kotlin.coroutines.CoroutineContext

import nv.a0_2

import zq.d8_2

/** Starts the next action for a source: browser authentication for redirect flows, a relay otherwise. */
class SourceRedirectHandler(
    val paymentBrowserAuthStarterFactory: Function1<su.a_2, Any?>,
    val paymentRelayStarterFactory: Function1<su.a_2, Any?>,
    val analyticsRequestExecutor: hp.m,
    val paymentAnalyticsRequestFactory: cr.a_2,
    val isUsageTracked: Boolean,
    val uiContext: CoroutineContext,
    val publishableKeyProvider: dw.a_2,
    val isRelayEnabled: Boolean,
) : e_2() {
    /**
     * The result is COROUTINE_SUSPENDED while the body is still running, and Unit after it
     * finishes.
     */
    override fun d(host: su.a_2, source: Any?, requestOptions: hp.i_2, continuation: d_2): Any? {
        val sourceModel = source as d8_2
        val flow = sourceModel.g
        val redirect = Flow.Redirect
        val context = uiContext
        val unit = a0_2.a
        if (flow == redirect) {
            // The handler, host, source and full request options are captured for the kind 1 body.
            var outcome = e0_2.O(context, MergedSuspendLambda(this, host, sourceModel, requestOptions, null, 1), continuation)
            val suspended = tv.a_2.COROUTINE_SUSPENDED
            // Any finished result is replaced by Unit, so the body's own value never reaches the
            // caller.
            if (outcome !== suspended) {
                outcome = unit
            }
            if (outcome === suspended) {
                return outcome
            }
        } else {
            val optionsKey = requestOptions.b
            // Only the options' b value is captured, which is the key the relay body passes along
            // with the source.
            var outcome = e0_2.O(context, MergedSuspendLambda(this, host, sourceModel, optionsKey, null, 0), continuation)
            val suspended = tv.a_2.COROUTINE_SUSPENDED
            if (outcome !== suspended) {
                outcome = unit
            }
            if (outcome === suspended) {
                return outcome
            }
        }
        return unit
    }
}
