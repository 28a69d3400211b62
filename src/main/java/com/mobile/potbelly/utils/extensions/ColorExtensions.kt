/*
 * Wraps a Color in new Compose MutableState, starting at that color.
 */
package com.mobile.potbelly.utils.extensions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

fun Color.asMutableState(): MutableState<Color> = mutableStateOf(this)
