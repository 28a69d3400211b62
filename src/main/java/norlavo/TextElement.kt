/*
 * Serializable text node whose content and isStyle flag map to JSON keys; isStyle starts true.
 */
package norlavo

import serialization.JsonKey

internal class TextElement(textContent: String, id: Int) : DomNode(id, 3) {
    @field:JsonKey(value = "textContent")
    private var textContent: String? = textContent

    @field:JsonKey(value = "isStyle")
    private var isStyle: Boolean? = true
}
