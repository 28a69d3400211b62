// Stand-in for the KSafe secure key-value library (not served by the registry): the members the app
// calls, kept in the app's private SharedPreferences file `eu_anifantakis_ksafe_datastore_<fileName>`.
// No encryption (the app asks for plain-text mode).
package eu.anifantakis.lib.ksafe

import android.content.Context
import android.content.SharedPreferences

enum class KSafeEncryptionMode { PLAIN_TEXT, ENCRYPTED }

class KSafe(context: Context, fileName: String, val mode: KSafeEncryptionMode = KSafeEncryptionMode.PLAIN_TEXT) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("eu_anifantakis_ksafe_datastore_$fileName", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    fun <T> getDirect(key: String, defaultValue: T): T {
        if (!prefs.contains(key)) return defaultValue
        return when (defaultValue) {
            is Boolean -> prefs.getBoolean(key, defaultValue)
            is Int -> prefs.getInt(key, defaultValue)
            is Long -> prefs.getLong(key, defaultValue)
            is Float -> prefs.getFloat(key, defaultValue)
            else -> prefs.getString(key, defaultValue as String?)
        } as T
    }

    fun <T> putDirect(key: String, value: T) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun delete(key: String) {
        prefs.edit().remove(key).apply()
    }

    /** Plain-text mode keeps nothing encrypted, so there is nothing to re-encrypt. */
    suspend fun ensureEncryptedValuesAreReEncrypted() = Unit
}
