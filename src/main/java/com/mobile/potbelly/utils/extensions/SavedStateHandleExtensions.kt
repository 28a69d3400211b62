/*
 * Reads saved state with a fallback value.
 */
package com.mobile.potbelly.utils.extensions

import androidx.lifecycle.SavedStateHandle

fun <T> SavedStateHandle.getOrDefault(key: String, defaultValue: T): T {
    // A stored null also returns the default.
    if (contains(key)) get<T>(key)?.let {
        return it
    }
    return defaultValue
}
