/*
 * For a down event of type 1 or 3, runs receiver.k with the receiver's timeout. If that times out,
 * it starts LongPressJob in scope and calls a() on the change read on the Initial pass, and it
 * always resets timedOut afterwards.
 */
package app.payments.coroutines

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import app.compose.l2_2
import h0.n3_2
import jz.s1_2
import kotlinx.coroutines.CoroutineScope
import app.ui4.ob

class PointerTimeoutJob(
    val scope: CoroutineScope,
    val owner: ob,
) : suspend (b3.r0_2) -> Unit {
    override suspend fun invoke(receiver: b3.r0_2) {
        val timedOut: jz.b1_2 = jz.p_2.c(false)
        val timeout = receiver.f.N().b()
        val pass = b3.p_2.Initial
        val down = n3_2.c(receiver) as b3.w_2
        // Only pointer types 1 and 3 are handled
        val type = down.i
        // Other types return before the try, so the finally that resets timedOut never runs for
        // them.
        if (type != 1 && type != 3) {
            return
        }
        try {
            try {
                receiver.k(timeout, l2_2(pass, null, 2))
            } catch (e: PointerEventTimeoutCancellationException) {
                // UNDISPATCHED lets LongPressJob start running before the change below is read.
                gz.e0_2.D(scope, null, gz.c0_2.UNDISPATCHED, LongPressJob(timedOut, owner, null, 0), 1)
                val change = n3_2.h(receiver, pass) as b3.w_2?
                if (change != null) {
                    change.a()
                }
            }
        } finally {
            (timedOut as s1_2).j(null, false)
        }
    }
}
