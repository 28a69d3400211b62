/*
 * Wraps a Boolean in new Compose observable state seeded with its value.
 */
package com.mobile.potbelly.utils.extensions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

fun Boolean.asMutableState(): MutableState<Boolean> = mutableStateOf(this)
