/*
 * Binds one element to a one-argument function: kind 0 adds it to the argument collection, kind 1
 * removes it, and any other kind tests equality with it.
 */
package app.collections

import kotlin.jvm.internal.Lambda

class CollectionElementOp(val element: Any?, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> (obj as MutableCollection<Any?>).add(element)
            1 -> (obj as MutableCollection<Any?>).remove(element)
            else -> obj == element
        }
    }
}
