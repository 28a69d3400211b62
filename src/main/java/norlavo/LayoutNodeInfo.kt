/*
 * Bundles a layout tree node with its optional metadata, an index, a Long offset and optional
 * bounds.
 */
package norlavo

import geometry.NodeRect
import layout.LayoutTreeNode

internal class LayoutNodeInfo(
    val layoutNode: LayoutTreeNode,
    val metadata: NodeMetadata?,
    val index: Int,
    val offset: Long,
    val bounds: NodeRect?
) : SecondaryPreviewLambda
