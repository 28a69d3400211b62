/*
 * Exposes Iterator.hasNext and next as shared one-argument functions chosen by kind. NEXT throws
 * NoSuchElementException once the iterator is exhausted, so check HAS_NEXT first.
 */
package app.collections

import kotlin.jvm.internal.Lambda

class IteratorOp(arity: Int, val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> (obj as Iterator<*>).hasNext()
            else -> (obj as Iterator<*>).next()
        }
    }

    companion object {
        @JvmField
        val HAS_NEXT = IteratorOp(1, 0)

        @JvmField
        val NEXT = IteratorOp(1, 1)
    }
}
