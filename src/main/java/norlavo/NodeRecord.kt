/*
 * Pairs a DOM node with nullable parentId and nextId values.
 */
package norlavo

internal class NodeRecord(
    @field:pl.b_2("node") private val node: DomNode,
    @field:pl.b_2("parentId") private val parentId: Int?,
    @field:pl.b_2("nextId") private val nextId: Int?,
)
