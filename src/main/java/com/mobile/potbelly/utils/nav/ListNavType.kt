/*
 * Builds navigation argument types that store any serializable value as JSON text.
 */
package com.mobile.potbelly.utils.nav

import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

// NavType that stores its values as JSON strings
inline fun <reified T> navTypeOf(isNullableAllowed: Boolean = false) = object : NavType<T>(isNullableAllowed) {
    // A missing key yields null instead of decoding.
    override fun get(bundle: Bundle, key: String): T? {
        return bundle.getString(key)?.let { Json.decodeFromString<T>(it) }
    }

    // Route text is decoded directly, so malformed JSON makes Json throw.
    override fun parseValue(value: String): T {
        return Json.decodeFromString(value)
    }

    override fun put(bundle: Bundle, key: String, value: T) {
        bundle.putString(key, Json.encodeToString(value))
    }

    // Uses the same encoding as put, so parseValue can read what this produces.
    override fun serializeAsValue(value: T): String {
        return Json.encodeToString(value)
    }
}
