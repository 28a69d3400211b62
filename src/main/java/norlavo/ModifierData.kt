/*
 * Immutable value pairing node layout info with a hash code and optional inspectable data and
 * layer scope; equality compares all four.
 */
package norlavo

import graphics.LayerScope
import inspection.InspectableData
import layout.NodeLayoutInfo

internal data class ModifierData(
    val info: NodeLayoutInfo,
    val hashCode: Int,
    val inspectableValue: InspectableData?,
    val graphicsLayerScope: LayerScope?
)
