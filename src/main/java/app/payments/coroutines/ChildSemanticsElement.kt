/*
 * Modifier element that creates ChildSemanticsNode instances carrying key as their properties, and
 * on update assigns key again and invalidates semantics.
 */
package app.payments.coroutines

import i3.f2_2
import l0.l2_2

class ChildSemantics(
    @JvmField val key: l2_2,
) : h3.x0_2<ChildSemanticsNode>() {
    override fun create(): ChildSemanticsNode {
        return ChildSemanticsNode().also {
            it.properties = key
        }
    }

    override fun update(node: ChildSemanticsNode) {
        node.properties = key
        h3.l_2.s(node).invalidateSemantics()
    }

    override fun inspectableProperties(properties: f2_2) {
        properties.a = "childSemantics"
        properties.c.c(key, "properties")
    }

    /**
     * Keys are compared by reference, so distinct but equal l2_2 instances make unequal elements.
     */
    override fun equals(other: Any?): Boolean = this === other ||
            (other is ChildSemantics && this.key === other.key)

    override fun hashCode(): Int = key.hashCode()
}
