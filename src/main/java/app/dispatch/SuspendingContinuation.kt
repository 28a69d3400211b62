/*
 * Holds the state of a suspended animate call between resumptions. invokeSuspend stores the
 * resumed result, sets the top bit of label while keeping its lower bits, and re-enters
 * AnimationSpecs.animate with this object as its only non-null argument.
 */
package app.dispatch

import continuations.Continuation2
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1

class SuspendingContinuation(completion: Continuation<Any?>?) : Continuation2(completion) {

    var host: Host? = null
    var animation: Animation2? = null
    var onResult: Function1<Any?, Any?>? = null
    var ref: kotlin.jvm.internal.f0_2? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return AnimationSpecs.animate(null, null, 0.toLong(), null, this)
    }
}
