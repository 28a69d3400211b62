/*
 * Forwards a Drawable's callbacks to a DrawablePainter. Invalidation increments the painter's g
 * state and republishes the drawable's size in h, while scheduling and unscheduling go through a
 * lazily created main Handler.
 */
package drawable.painter

import android.graphics.drawable.Drawable
import android.os.Handler
import com.google.accompanist.drawablepainter.DrawablePainter
import common.CoroutineResults
import geometry.RewardSheetLambda
import lazyvalue.LazySerializer

class DrawablePainterCallback(val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        // Adding one to the integer in g gives that state a new value on every invalidation, even
        // when the size stays the same.
        painter.g.value = (painter.g.value as Number).toInt() + 1
        val drawable = painter.drawable
        // A drawable without an intrinsic size gets the packed "unspecified" size
        val size = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0)
            CoroutineResults.packSize(drawable.intrinsicWidth, drawable.intrinsicHeight)
        else 9205357640488583168L
        painter.h.value = RewardSheetLambda(size)
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        ((DrawablePainterHandler.mainHandler as LazySerializer).value as Handler).postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        ((DrawablePainterHandler.mainHandler as LazySerializer).value as Handler).removeCallbacks(what)
    }
}
