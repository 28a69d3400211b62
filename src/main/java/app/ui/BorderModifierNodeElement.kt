/*
 * BorderModifierNodeElement describes a border by its width, brush and shape. `create` builds a
 * BorderModifierNode from these values. `update` pushes changed values into an existing node.
 * `equals` and `hashCode` compare all three values.
 */
package app.ui

import i3.f2_2

class BorderModifierNodeElement(
    val width: f4.f_2,
    val brush: o2.x0_2,
    val shape: o2.v0_2,
) : h3.x0_2<BorderModifierNode>() {

    override fun create(): BorderModifierNode {
        return BorderModifierNode(width, brush, shape)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderModifierNodeElement) return false

        if (width != other.width) return false
        if (brush != other.brush) return false
        if (shape != other.shape) return false

        return true
    }

    /**
     * Combines the three fields with multiplier 31, matching the fields `equals` compares.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun toString(): String {
        return "BorderModifierNodeElement(width=$width, brush=$brush, shape=$shape)"
    }

    /**
     * Records the name "border" and the width, color and shape properties. The color is `brush.a`
     * and is also passed to `e`.
     */
    override fun f2_2.inspectableProperties() {
        d("border")
        b().c(width, "width")
        val properties = b()
        val color = brush.a
        properties.c(color, "color")
        e(color)
        b().c(shape, "shape")
    }

    /**
     * Each field is compared and copied separately, so a node gets one `H()` call per changed
     * field.
     */
    override fun update(node: BorderModifierNode) {
        val drawCacheNode = node.drawCacheNode
        node.apply {
            // Every changed property invalidates the cached drawing right away.
            if (width != this@BorderModifierNodeElement.width) {
                width = this@BorderModifierNodeElement.width
                drawCacheNode.H()
            }
            if (brush != this@BorderModifierNodeElement.brush) {
                brush = this@BorderModifierNodeElement.brush
                drawCacheNode.H()
            }
            if (shape != this@BorderModifierNodeElement.shape) {
                shape = this@BorderModifierNodeElement.shape
                drawCacheNode.H()
                // Only a shape change also invalidates the node's semantics.
                h3.l_2.s(this).invalidateSemantics()
            }
        }
    }
}
