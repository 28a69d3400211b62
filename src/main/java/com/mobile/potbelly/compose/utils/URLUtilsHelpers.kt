/*
 * Prefixes non-empty strings with "https:", so a value starting "//" becomes a full URL; null or
 * empty is returned as is.
 */
@file:JvmName("URLUtilsKt")

package com.mobile.potbelly.compose.utils

fun String?.prependHttpsForContentfulUrl(): String? {
    return if (!this.isNullOrEmpty()) "https:$this" else this
}
