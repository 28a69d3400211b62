package norlavo

import android.view.View
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import java.lang.reflect.InvocationTargetException
import logging.LogLevel

@OptIn(InternalComposeUiApi::class)
internal class ViewAttachResolver(
    val logger: SRLogger,
    val config: NorlaVoConfiguration,
    val updateFactory: UpdateFactory,
    val replayContext: NorlaVoContext,
) {
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun buildNodeHandler(view: View, viewSnapshot: ViewSnapshot): NodeSource? {
        // Matched by class-name substring, so any view whose class name contains
        // AndroidComposeView takes the Compose path.
        if (isComposeEnabled && view::class.java.name.contains("AndroidComposeView")) {
            var root: LayoutNode? = (view as? Owner)?.root
            // If the view is not an Owner or has no root, try the reflective accessor, which may
            // throw the declared exceptions.
            if (root == null) {
                val delegate = logger.delegate
                if (delegate != null && logger.isLoggable(LogLevel.DEBUG)) {
                    delegate.debug("Unable to find Owner from AndroidComposeView.")
                }
                // Fall back to reading the root node reflectively
                root = composeRootMethod?.invoke(view) as? LayoutNode
            }
            if (root != null) {
                return LayoutNodeInfo(root, viewSnapshot, viewSnapshot.id, 0L, null)
            }
            // Neither lookup found a root, so null tells the caller to skip this view.
            logger.debugLazy(ViewStateMessage(2, view))
            return null
        }
        return ViewNodeSource(view, viewSnapshot)
    }
}
