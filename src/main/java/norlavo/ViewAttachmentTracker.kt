package norlavo

import android.graphics.Point
import android.view.View
import curtains.touchEventInterceptors

/**
 * Keeps the views being tracked and the listener holder registered for each; detachView undoes a
 * view's pre-draw, global-layout and window touch-interceptor registrations.
 */
class ViewAttachmentTracker {
    val viewListeners: HashMap<View?, WindowHolder?> = HashMap<View?, WindowHolder?>()
    val trackedViews = ArrayList<View?>()

    /**
     * Volatile so a change to attached is seen by every thread that reads it.
     */
    @Volatile
    var attached = false
    var observer: ViewSnapshot? = null
    var lastPoint: Point? = null
    var lastTimestamp: Long? = null
    var pendingViews = ArrayList<Any>()

    fun detachView(view: View) {
        trackedViews.remove(view)
        val holder: WindowHolder? = viewListeners[view]
        // A view without a holder is only dropped from trackedViews.
        if (holder != null) {
            view.getViewTreeObserver().removeOnPreDrawListener(holder.layoutInfo)
            view.getViewTreeObserver().removeOnGlobalLayoutListener(holder.windowEvents)
            holder.window.touchEventInterceptors.remove(holder.decorListener)
            viewListeners.remove(view)
        }
    }
}
