package norlavo

import modifiers.ModifierNodeBase
import nodes.LayoutNodeInfo2
import nodes.NodeKey
import java.lang.reflect.Field

internal class NodeResolver(
    internal val host: DelegatingLogger?,
    internal val captureHelper: PixelCopyCapturer?,
    internal val nodeCache: WeakRegistry
) {
    companion object {
        /**
         * Unwraps wrapper nodes down to a NodeKey. Returns null for null input, excluded class
         * names, unsupported types, or any field that can't be read.
         */
        internal fun resolveNode(
            modifierNode: ModifierNodeBase?
        ): NodeKey? {
            if (modifierNode == null) {
                return null
            }
            if (modifierNode is NodeKey) {
                val simpleName = modifierNode.node::class.java.simpleName
                if (simpleName in excludedNodeNames) {
                    return null
                }
                if (simpleName == "BackwardsCompatNode") {
                    // If the accessor throws, the field is read by reflection. Any failure there
                    // gives null, and the node is dropped.
                    val mask = try {
                        modifierNode.node.`getKindSet$ui`()
                    } catch (e: Throwable) {
                        try {
                            val field: Field? = JsonFormat.kindSetField.value
                            field?.get(modifierNode.node) as? Int
                        } catch (e: Throwable) {
                            null
                        }
                    }
                    if (mask == null) {
                        return null
                    }
                    // Only a kind set of exactly 4 keeps a BackwardsCompatNode.
                    if (mask != 4) {
                        return null
                    }
                }
                return modifierNode
            }
            if (modifierNode is LayoutNodeInfo2) {
                val child = try {
                    modifierNode.wrapped
                } catch (e: Throwable) {
                    try {
                        val field: Field? = JsonFormat.wrappedNodeField.value
                        field?.get(modifierNode) as? ModifierNodeBase
                    } catch (e: Throwable) {
                        null
                    }
                }
                // Recursion ends when the wrapped child is null or is not another wrapper.
                return resolveNode(child)
            }
            return null
        }

        /**
         * Matched by simple class name only, so a class with one of these names is excluded
         * whatever its package.
         */
        val excludedNodeNames: Set<String> =
            setOf(
                "SharedBoundsNode",
                "HazeEffectNode",
                "HazeSourceNode",
                "MarqueeModifierNode"
            )
    }
}
