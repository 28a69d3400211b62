/*
 * Adapts a ComposableLambda to a slot that takes a receiver, with kind deciding how the lambda is
 * called: with or without a leading Boolean, with which changed value, whether to check for
 * skipping, and, for kind 7, inside a new Box-style layout node. The receiver argument is never
 * read. Every branch except kind 2 first checks the changed bits and the composer, so an unchanged
 * call skips to the end of its group.
 */
package app.compose

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag

// Scoped slot that forwards to the wrapped content, skipping when nothing changed.
class SlotContent(
    private val content: ComposableLambda,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        // Kinds 0 and 1 behave the same, as do 3 and 6, and 4 and 5; any negative kind or one
        // above 7 takes the last branch, which calls the content with changed 0.
        when (kind) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 6)
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 6)
                }
            }
            // Kind 2 never skips and always calls the content with changed 0, whatever changed
            // holds.
            2 -> content.invoke(composer, 0)
            3 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(true, composer, 6)
                }
            }
            4 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(false, composer, 6)
                }
            }
            5 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(false, composer, 6)
                }
            }
            6 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(true, composer, 6)
                }
            }
            7 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Box wrapping the bottom sheet content with a test tag
                    val modifier = Modifier.testTag("BottomSheetContentTestTag")
                    // Content is aligned to the top start, and the box does not pass its minimum
                    // constraints down to it.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compositeKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // Updater writes apply to the current node, so the node has to be created when
                    // inserting, or reused otherwise, before any set call.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each set stores its value on the node and runs the setter only when
                    // inserting or when the value differs from the last composition.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Content composes between the node start and endNode, so whatever it emits
                    // becomes children of this box; endNode must pair with startReusableNode.
                    content.invoke(composer, 0)
                    composer.endNode()
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
            }
        }
    }
}
