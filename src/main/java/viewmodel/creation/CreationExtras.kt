/*
 * Defines an abstract keyed bag of extras whose equality, hash and string form depend only on the
 * contents of its extras map.
 */
package viewmodel.creation

abstract class CreationExtras {
    val extras = LinkedHashMap<Key<*>, Any?>()

    abstract operator fun <T : Any> get(key: Key<T>): T?

    final override fun equals(other: Any?): Boolean {
        return other is CreationExtras && extras == other.extras
    }
    final override fun hashCode(): Int {
        return extras.hashCode()
    }
    final override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }
}
