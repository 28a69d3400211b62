/*
 * Wraps navigation action and top bar style values in Compose state.
 */
package com.mobile.potbelly.utils.extensions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.TopBarStyle

/**
 * Each call makes a fresh holder seeded with the receiver.
 */
fun NavigationAction.asMutableState(): MutableState<NavigationAction> = mutableStateOf(this)

fun TopBarStyle.asMutableState(): MutableState<TopBarStyle> = mutableStateOf(this)
