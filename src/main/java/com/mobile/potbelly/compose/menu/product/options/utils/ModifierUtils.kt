/*
 * Launches a coroutine in the given scope that asks the FocusRequester for focus, returning
 * immediately.
 */
package com.mobile.potbelly.compose.menu.product.options.utils

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun requestFocusOnClick(scope: CoroutineScope, focusRequester: FocusRequester) {
    scope.launch {
        focusRequester.requestFocus()
    }
}
