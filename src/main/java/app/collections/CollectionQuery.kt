/*
 * Binds one value to a collection test: kind 0 checks membership, and any other kind checks
 * equality with the whole collection.
 */
package app.collections

import kotlin.jvm.internal.Lambda

class CollectionQuery(val element: Any?, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> (obj as Collection<*>).contains(element)
            else -> (obj as Collection<*>).equals(element)
        }
    }
}
