/*
 * Checks whether a screen point falls on a clickable, visible view and, if so, gathers a
 * description of it. The description covers the class name, the resource id or a hex fallback, the
 * tag, the button text, the class chain up to the root, and block and unmask flags. It returns
 * null when the point misses or the view is not eligible.
 */
package app.view2

import android.content.res.Resources
import android.view.View
import android.widget.Button
import nv.Pair
import qa.ViewInfo

class ViewInfoExtractor : ViewInfoExtractorContract {
    /**
     * Reused as the output buffer for getLocationOnScreen and overwritten on every call.
     */
    val positions: IntArray = IntArray(2)

    override fun extract(view: View, point: Pair<Number, Number>): ViewInfo? {
        val px = point.first.toFloat()
        val py = point.second.toFloat()
        view.getLocationOnScreen(positions)
        val left = positions[0]
        val top = positions[1]
        val width = view.width
        val height = view.height

        // Bounds are inclusive and in screen coordinates. For a view at left 100 and width 50, x
        // of 100 and x of 150 both hit, while 150.5 returns null.
        if (px < left || px > left + width || py < top || py > top + height) return null
        if (!view.isClickable || view.visibility != View.VISIBLE) return null

        val componentName = view.javaClass.canonicalName ?: view.javaClass.simpleName
        val viewId = try {
            // Ids without a package part were generated at runtime and have no resource entry
            if (view.id == -1 || (view.id and 0xffffff.inv()) == 0 && (view.id and 0xffffff) != 0) {
                throw Resources.NotFoundException()
            }
            view.context.resources?.getResourceEntryName(view.id) ?: ""
        } catch (_: Throwable) {
            null
        }
        // A failed lookup falls back to the id in hex, or to null for View.NO_ID. If resources is
        // null, viewId is an empty string and stays as it is.
        val resolvedId = viewId ?: if (view.id == -1) null else "0x" + view.id.toString(16)
        // Starts at the view itself and climbs while the parent is a View, giving text such as
        // "Button → LinearLayout → FrameLayout".
        val viewHierarchy = generateSequence(view) { it.parent as? View }
            .map { it.javaClass.simpleName }
            .joinToString(" → ")
        // Only primitive-like tags are kept as text; any other tag type gives null.
        val viewTag = when (val tag = view.tag) {
            is String -> tag
            is Number -> tag.toString()
            is Boolean -> tag.toString()
            is Char -> tag.toString()
            else -> null
        }
        val viewText = (view as? Button)?.text?.toString()
        val isAmplitudeBlock = (view.getTag(-1989905945) as? Boolean) ?: false
        val isTagBlock = (view.getTag(-633031234) as? Boolean) ?: false
        val isComposeBlock = (view.getTag(457577948) as? Boolean) ?: false
        // The third tag sets both flags, while the first sets only block and the second sets only
        // unmask.
        val block = isAmplitudeBlock || isComposeBlock
        val unmask = isTagBlock || isComposeBlock
        return ViewInfo(
            view,
            componentName,
            resolvedId,
            viewTag,
            viewText,
            "android_view",
            viewHierarchy,
            block,
            unmask,
        )
    }
}
