/*
 * Small Int helpers for Compose state and null-or-zero checks.
 */
package com.mobile.potbelly.utils.extensions

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

fun Int.asMutableState(): MutableIntState = mutableIntStateOf(this)

fun Int?.ifNotNullOrZero(function: (Int) -> Unit) {
    this?.let {
        // Zero is skipped exactly like null.
        if (this != 0) function(it)
    }
}
