/*
 * Depending on kind, returns the first item whose node is attached, or the list itself.
 */
package unnamed

import f3.AttachedItem

class AttachedItemFinder(val source: List<*>, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            // Every item checked must be an AttachedItem, or the cast throws. It returns null if
            // none is attached.
            0 -> source.find { (it as AttachedItem).node.isAttached() } as AttachedItem?
            else -> source
        }
    }
}
