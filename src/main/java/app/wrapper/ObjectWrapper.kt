package app.wrapper

import eu.anifantakis.lib.ksafe.KSafe

/**
 * Reads and writes a secure store's values by key and type code (0 = Boolean, 1 = Int, 2 = String).
 * A value never written reads as false, 0 or "".
 */
class ObjectWrapper(private val store: KSafe) {

    fun read(key: String, typeCode: Int): Any? = when (typeCode) {
        0 -> store.getDirect(key, false)
        1 -> store.getDirect(key, 0)
        else -> store.getDirect<String?>(key, "")
    }

    fun write(key: String, typeCode: Int, value: Any?) {
        if (value == null) store.delete(key) else store.putDirect(key, value)
    }
}
