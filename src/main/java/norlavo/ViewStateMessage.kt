package norlavo

import android.view.View

/**
 * Built lazily, so the view is formatted only when the message is logged.
 */
internal class ViewStateMessage(
    val stringType: Int,
    val view: View
) : () -> String {
    override fun invoke(): String {
        // Any stringType other than 0 or 1 gives the null-root text.
        return when (stringType) {
            0 -> "[attachToView] view=$view. Visible: ${view.visibility == View.VISIBLE}"
            1 -> "[detachFromView] view=$view"
            else -> "ComposeView root node is null. Skipping. ${view::class.simpleName}"
        }
    }

}
