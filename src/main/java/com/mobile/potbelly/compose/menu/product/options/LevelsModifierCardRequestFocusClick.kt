/*
 * No-argument click callback that forwards its captured coroutine scope and focus requester to
 * requestFocusOnClick on every invocation.
 */
package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.ui.focus.FocusRequester
import com.mobile.potbelly.compose.menu.product.options.utils.requestFocusOnClick
import kotlinx.coroutines.CoroutineScope

internal class LevelsModifierCardRequestFocusClick(
    private val scope: CoroutineScope,
    private val focusRequester: FocusRequester,
) : () -> Unit {
    override fun invoke() = requestFocusOnClick(scope, focusRequester)
}
