package testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlin.coroutines.cancellation.CancellationException
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Test helper: renders Compose content in a ComponentActivity under Robolectric and reads or clicks
 * its semantics tree (Compose ui-test is not available here).
 *
 *     val probe = ComposeProbe.show { MyScreen() }
 *     probe.texts()                  // every text shown, in tree order
 *     probe.click("Continue")        // clicks the nearest clickable holding that text
 */
class ComposeProbe(val activity: ComponentActivity) {

    /** Runs pending main-looper work (recomposition, layout, posted callbacks). */
    fun idle(): ComposeProbe {
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    /** Every Compose root the activity shows (the content, and dialogs/popups in their own windows). */
    fun roots(): List<ViewRootForTest> {
        idle()
        val views = mutableListOf<View>(activity.window.decorView)
        views += windowViews()
        return views.flatMap { findRoots(it) }.distinct()
    }

    /** All nodes, unmerged, depth first. */
    fun nodes(): List<SemanticsNode> =
        roots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    /** The texts shown (Text and text-field contents), in tree order. */
    fun texts(): List<String> = nodes().flatMap { textsOf(it) }

    /** Nodes whose text equals [text] (or contains it, if [substring]). */
    fun findByText(text: String, substring: Boolean = false): List<SemanticsNode> =
        nodes().filter { node ->
            textsOf(node).any { if (substring) it.contains(text) else it == text }
        }

    /** Nodes with the given test tag. */
    fun findByTag(tag: String): List<SemanticsNode> =
        nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Clicks the first node with [text], or its nearest clickable ancestor, then idles. */
    fun click(text: String, substring: Boolean = false): ComposeProbe {
        val node = findByText(text, substring).firstOrNull()
            ?: throw AssertionError("No node with text \"$text\"; texts: ${texts()}")
        return click(node)
    }

    /** Clicks [node], or its nearest clickable ancestor, then idles; refuses a disabled one. */
    fun click(node: SemanticsNode): ComposeProbe {
        var current: SemanticsNode? = node
        while (current != null && current.config.getOrNull(SemanticsActions.OnClick) == null) {
            current = current.parent
        }
        val action = current?.config?.getOrNull(SemanticsActions.OnClick)?.action
            ?: throw AssertionError("Node $node has no clickable ancestor")
        if (SemanticsProperties.Disabled in current.config) {
            val name = listOfNotNull(current.config.getOrNull(SemanticsProperties.TestTag)) + all(current).flatMap { textsOf(it) }
            throw AssertionError("Node $name is disabled; a user can't press it")
        }
        action.invoke()
        return idle()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { all(it) }

    private fun textsOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun findRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { findRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Root views of the other windows (dialogs, popups) through the window manager's global list. */
    @Suppress("UNCHECKED_CAST")
    private fun windowViews(): List<View> = try {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        (field.get(instance) as List<View>).toList()
    } catch (e: ReflectiveOperationException) {
        emptyList()
    }

    /**
     * Ends infinite animations (spinners, a popup's polling of its position each frame), as Compose's
     * test rule does, so that the looper goes idle while a sheet or popup shows.
     */
    private object NoInfiniteAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R =
            throw CancellationException("infinite animations end in tests")
    }

    companion object {
        /** Has the windows composed from now on end infinite animations (see [NoInfiniteAnimations]). */
        @OptIn(InternalComposeUiApi::class)
        fun endInfiniteAnimations() =
            WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }

        /** Starts a ComponentActivity, sets [content] and idles. */
        fun show(content: @Composable () -> Unit): ComposeProbe {
            endInfiniteAnimations()
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent(content = content)
            return ComposeProbe(activity).idle()
        }
    }
}
