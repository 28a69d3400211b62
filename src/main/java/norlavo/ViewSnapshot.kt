package norlavo

import android.graphics.Matrix

data class ViewSnapshot(
    override val id: Int,

    val viewClassName: String,
    val text: String? = null,
    val enabled: Boolean = false,
    val tagName: String = "div",
    val left: Int,
    val top: Int,
    val alpha: Float = 0.0f,
    val width: Int,
    val height: Int,
    val zIndex: Int = 0,
    val elevation: Int = 0,
    val transform: Matrix? = null,
    var rotation: Int? = null,
    val hint: String? = null,
    override var colorIndex: Int? = null,
    override var nextSibling: Int? = null,
    val childNodes: MutableList<DomNode> = mutableListOf(),
    val visible: Boolean = false,
    val zOrder: Float? = null,
    val scaleX: Float = 1.0F,
    val scaleY: Float = 1.0F,

    @Transient
    var cachedKey: String? = null,
    @Transient
    val extras: ContentState = ContentState(),

) : DomNode(id, NodeType.ELEMENT_NODE) {

    fun addChild(view: ViewSnapshot) {
        view.colorIndex = id
        (childNodes.lastOrNull() as ViewSnapshot?)?.nextSibling = view.id
        // Appending after linking keeps the new view from becoming its own nextSibling.
        childNodes += view
    }

    /**
     * nextSibling is cleared and children and extras start empty, while the transform Matrix is
     * shared with the original.
     */
    fun copy(): ViewSnapshot {
        return ViewSnapshot(
            id,
            viewClassName,
            text,
            enabled,
            tagName,
            left,
            top,
            alpha,
            width,
            height,
            zIndex,
            elevation,
            transform,
            rotation,
            hint,
            colorIndex,
            null,
            mutableListOf(),
            visible,
            zOrder,
            scaleX,
            scaleY,
            cachedKey,
            ContentState(),
        )
    }

    override fun toString(): String {
        return "[$viewClassName $text] [xy=${left},${top}] [wh=${width}x${height}]"
    }
}
