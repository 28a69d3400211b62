/*
 * Creates a ReceiverDispatcher holding the listener, reported under "onPreShowContextMenu". On
 * update it swaps the listener into the existing dispatcher.
 */
package app.flows

import h2.p_2
import h3.x0_2
import i3.f2_2

internal class ContextMenuGesturesElement(
    val listener: androidx.lifecycle.b_2,
) : x0_2<p_2>() {

    override fun create(): p_2 {
        return ReceiverDispatcher(listener)
    }

    override fun update(node: p_2) {
        ((node as ReceiverDispatcher).listener) = listener
    }

    override fun inspectableProperties(info: f2_2) {
        with(info) {
            a = "TextContextMenuGestures"
            c.c(listener, "onPreShowContextMenu")
        }
    }


    /**
     * Equality is reference identity on listener, so a newly created but equal listener object
     * makes the elements differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContextMenuGesturesElement) return false

        if (listener !== other.listener) return false

        return true
    }

    override fun hashCode(): Int {
        return listener.hashCode()
    }
}
