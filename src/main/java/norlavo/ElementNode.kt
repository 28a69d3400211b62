package norlavo

import pl.b_2

class ElementNode(
    id: Int,
    @b_2(value = "tagName")
    private var tagName: String,
    @b_2(value = "attributes")
    private var attributes: Map<String, Any?> = emptyMap(),

    @b_2(value = "childNodes")
    private val childNodes: List<DomNode>,

    @b_2(value = "isSVG")
    private var isSVG: Boolean? = null,

    @b_2(value = "needBlock")
    private var needBlock: Boolean? = null,

    @b_2(value = "isCustom")
    private var isCustom: Boolean? = null
) : DomNode(id, NodeType.ELEMENT_NODE)
