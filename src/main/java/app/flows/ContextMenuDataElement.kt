/*
 * Builds a JsonHeaders node whose builder is the at.l_2 data and which delegates to a DelegateNode
 * using an l1_2 callback bound to that node. update swaps only the builder and keeps the delegate.
 */
package app.flows

import app.serialization.l1_2
import h2.p_2
import h3.x0_2
import i3.f2_2

internal class ContextMenuDataElement(
    val data: at.l_2
) : x0_2<p_2>() {

    override fun create(): p_2 {
        return JsonHeaders().apply {
            builder = data
            val callback = l1_2(this, 2)
            H(DelegateNode().apply { provider = callback })
        }
    }

    override fun update(node: p_2) {
        ((node as JsonHeaders).builder) = data
    }

    override fun inspectableProperties(info: f2_2) {
        info.run {
            a = "addTextContextMenuDataComponentsWithResources"
            c.c(data, "builder")
        }
    }

    /**
     * Compares data by reference, so distinct but equal data makes the elements unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContextMenuDataElement) return false

        if (data !== other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }
}
