/*
 * Copies the initial extras into a new map and reads values back by key with an unchecked cast.
 */
package viewmodel.creation

class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {

    init {
        extras.putAll(initialExtras.extras)
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun <T : Any> get(key: Key<T>): T? {
        return extras[key] as T?
    }
}
