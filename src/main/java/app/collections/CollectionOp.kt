/*
 * Offers argument-free collection operations as one-argument functions, chosen by kind. The
 * companion holds one shared instance per kind, each with arity 1.
 */
package app.collections

import kotlin.jvm.internal.Lambda

class CollectionOp(arity: Int, val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                (obj as MutableCollection<*>).clear()
                Unit
            }
            1 -> (obj as Collection<*>).hashCode()
            2 -> (obj as Collection<*>).isEmpty()
            3 -> (obj as Collection<*>).size
            else -> {
                (obj as MutableIterator<*>).remove()
                Unit
            }
        }
    }

    companion object {
        @JvmField
        val CLEAR = CollectionOp(1, 0)

        @JvmField
        val HASH_CODE = CollectionOp(1, 1)

        @JvmField
        val IS_EMPTY = CollectionOp(1, 2)

        @JvmField
        val SIZE = CollectionOp(1, 3)

        /**
         * Kind 4 falls to the else branch, as does any kind above 3, so its argument must be a
         * MutableIterator rather than a collection.
         */
        @JvmField
        val REMOVE_ITERATOR = CollectionOp(1, 4)
    }
}
