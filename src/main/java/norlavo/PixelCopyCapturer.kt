/*
 * Hands out reusable bitmaps and decides, per container, whether a view is masked, caching the
 * resulting ViewSnapshot2. obtainBitmap takes a bitmap of the exact size from the shared
 * BitmapPool or creates one. resolveViewMask keeps one PreDrawTracker per view tree observer,
 * reuses the cached snapshot unless its capture strategy marks it stale, and otherwise clears the
 * view's invalidated flag and builds a new masked or unmasked snapshot.
 */
package norlavo

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import caching.Cache
import com.amplitude.android.norlavo.config.MaskLevel
import com.amplitude.android.norlavo.config.PrivacyConfig
import com.google.common.util.concurrent.v_2
import listeners.PendingAttachListener
import java.util.LinkedHashSet

internal class PixelCopyCapturer(
    internal var privacyConfig: PrivacyConfig,
    internal val sessionContext: DelegatingLogger
) {
    /**
     * Snapshots are keyed by containerType, not by view, so views passing the same type share one
     * entry.
     */
    internal val viewCache = Cache(1000)
    private val bitmapPool by lazy { BitmapPool(100) }
    /**
     * Built without arguments, so its delegate is the LinkedHashMap used in resolveViewMask as the
     * tracker registry.
     */
    private val viewTreeCache = CanvasWrapper()
    private val copyThread by lazy { HandlerThread("PixelCopyThread").also { it.start() } }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    internal fun obtainBitmap(width: Int, height: Int): Bitmap {
        return synchronized(bitmapPool) {
            val key = BitmapPool.sizeKey(width, height)
            val set = bitmapPool.bitmapsBySize.getOrPut(key) { LinkedHashSet() }
            // The sets are insertion-ordered, so the earliest returned bitmap of this size is
            // reused first; an empty set falls through to a new ARGB_8888 bitmap.
            val cached = set.firstOrNull()
            cached?.also { set.remove(it) } ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }
    }

    internal fun resolveViewMask(
        view: View,
        containerType: Int,
        content_desc: String?
    ): ViewSnapshot2 {
        val cached = viewCache.get(containerType) as? ViewSnapshot2

        // One pre-draw tracker per view tree observer
        @Suppress("UNCHECKED_CAST")
        val registry = viewTreeCache.delegate as LinkedHashMap<Any?, Any?>
        // Keyed by the observer's hash code so views sharing one view tree observer share one
        // tracker.
        val observerKey = view.viewTreeObserver.hashCode()
        var tracker: Any? = registry[observerKey]
        if (tracker == null) {
            val newTracker = PreDrawTracker(view)
            if (view.isAttachedToWindow) {
                view.viewTreeObserver.addOnPreDrawListener(newTracker)
            } else {
                view.addOnAttachStateChangeListener(PendingAttachListener(view, newTracker))
            }
            if (!view.isAttachedToWindow) {
                view.viewTreeObserver.removeOnPreDrawListener(newTracker)
                registry.remove(observerKey)
            } else {
                view.addOnAttachStateChangeListener(ViewAttachCallback(view, newTracker, viewTreeCache, observerKey, 2))
            }
            registry[observerKey] = newTracker
            tracker = newTracker
        }
        // The flag is consumed only when a refresh happens, so one invalidation triggers at most one refresh.
        val invalidated = (tracker as PreDrawTracker).invalidatedViews.contains(view.hashCode())

        fun computeMasked(): Boolean {
            // An explicit content description overrides the mask level; each higher level masks
            // every view the lower one does plus more, and a null level masks nothing.
            return when (content_desc) {
                "amp-mask" -> true
                "amp-unmask" -> false
                else -> when (privacyConfig.maskLevel) {
                    MaskLevel.LIGHT -> v_2.h(view)
                    MaskLevel.MEDIUM -> v_2.h(view) || view is EditText
                    MaskLevel.CONSERVATIVE -> v_2.h(view) || view is EditText || view is TextView
                    null -> false
                }
            }
        }

        fun isStale(entry: ViewSnapshot2?): Boolean {
            if (entry == null) return true

            return when (entry.snapshotType) {
                CaptureStrategy.STATIC, null -> false          // never refresh
                // Example: with a duration of 500 ms, an entry captured 800 ms ago refreshes only
                // if invalidated, while one captured 300 ms ago is reused even when invalidated.
                CaptureStrategy.THROTTLED -> invalidated &&
                    System.currentTimeMillis() - entry.captureTime > entry.durationMillis // invalidated and older than its duration
                CaptureStrategy.VOLATILE -> invalidated          // refresh whenever invalidated
                else -> System.currentTimeMillis() - entry.captureTime > 1_000 // refresh after one second
            }
        }

        // cached is non-null here because isStale returns true for null.
        if (!(isStale(cached))) return cached!!
        (tracker as PreDrawTracker).invalidatedViews.remove(view.hashCode())

        val viewModel = ViewSnapshot2(view, sessionContext, computeMasked(), this)

        // The new snapshot replaces any earlier entry for this containerType.
        viewCache.put(containerType, viewModel)
        return viewModel
    }
}
