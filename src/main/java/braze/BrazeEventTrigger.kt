/*
 * Adapts a fire-once Braze subscription to one of two Braze static handlers chosen by kind,
 * passing the four stored values unchanged together with the event.
 */
package braze

import com.braze.Braze
import com.braze.events.BannersUpdatedEvent
import com.braze.events.IFireOnceEventSubscriber
import com.braze.events.IValueCallback
import com.braze.events.internal.b_2
import kotlin.jvm.internal.f0_2

class BrazeEventTrigger(
    val callback: IValueCallback<*>,
    val primaryAction: f0_2,
    val secondaryAction: f0_2,
    val braze: Braze,
    val kind: Int,
) : IFireOnceEventSubscriber<Any> {
    override fun trigger(event: Any) {
        when (kind) {
            // Only kind 0 expects a BannersUpdatedEvent; every other kind casts to b_2 and throws
            // ClassCastException on a mismatch.
            0 -> Braze.E2(callback, primaryAction, secondaryAction, braze, event as BannersUpdatedEvent)
            else -> Braze.g0(
                callback,
                primaryAction,
                secondaryAction,
                braze,
                event as b_2
            )
        }
    }
}
