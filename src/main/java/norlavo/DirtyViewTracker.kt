package norlavo

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.children
import java.lang.ref.WeakReference
import java.util.LinkedHashSet

/**
 * Collects the hash codes of dirty views in the tree before each draw.
 */
class DirtyViewTracker(rootView: View) : ViewTreeObserver.OnPreDrawListener {
    /**
     * A weak reference so the tracker does not keep the view tree alive. Once the root is
     * collected, each pass yields an empty set.
     */
    val rootView = WeakReference(rootView)
    val dirtyViewHashes = LinkedHashSet<Int>()

    override fun onPreDraw(): Boolean {
        // Cleared every pass so the set reflects only the frame about to draw.
        dirtyViewHashes.clear()

        rootView.get()?.let { view ->
            collectDirtyViews(view)
        }

        // Returning true lets the draw go ahead.
        return true
    }

    fun collectDirtyViews(view: View) {
        if (view.isDirty) {
            dirtyViewHashes.add(view.hashCode())
        }

        val viewGroup = view as? ViewGroup

        if (viewGroup != null) {
            viewGroup.children.forEach {
                collectDirtyViews(it)
            }
        }
    }
}
