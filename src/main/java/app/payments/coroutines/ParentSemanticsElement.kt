/*
 * Puts block on a ParentSemanticsNode at creation and swaps it in on update, invalidating the
 * node's semantics so the new block is read.
 */
package app.payments.coroutines

import i3.f2_2

class ParentSemanticsElement(
    val block: ActionDispatcherFunction,
) : h3.x0_2<ParentSemanticsNode>() {
    override fun create(): ParentSemanticsNode = ParentSemanticsNode().also {
        it.properties = block
    }

    override fun update(node: ParentSemanticsNode) {
        node.properties = block
        h3.l_2.s(node).invalidateSemantics()
    }

    override fun inspectableProperties(info: f2_2) {
        info.a = "parentSemantics"
        info.c.c(block, "properties")
    }

    /**
     * Equality is by block identity, so a newly built block always makes the element differ.
     */
    override fun equals(other: Any?): Boolean = this === other || other is ParentSemanticsElement && block === other.block

    override fun hashCode(): Int = block.hashCode()
}
