/*
 * Renders a Material 3 top app bar whose navigation slot holds either a close or a back icon
 * button, chosen by isCloseButton. Both buttons share one enabled state owned by InternalAppBar. A
 * tap sets that state false, calls the caller's callback, then launches a coroutine that sets it
 * true again after 700 ms, so further taps in that window are ignored. The title is a one-line
 * heading text that uses subHeader1 when no style is given.
 */
package com.mobile.potbelly.compose.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.mobile.potbelly.compose.resources.buttonClickableHeight
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.subHeader1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InternalAppBar(
    isCloseButton: Boolean,
    onBackPressed: () -> Unit,
    onClosePressed: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.background,
    title: String = "",
    titleStyle: TextStyle? = null,
    insets: WindowInsets = WindowInsets(0),
) {
    // Shared by both buttons so a tap disables navigation until the delay has passed
    val enabled = remember { mutableStateOf(true) }
    // The scope is tied to this composition, so a pending re-enable coroutine is cancelled if the
    // bar leaves the composition.
    val scope = rememberCoroutineScope()
    // The default bar colors are kept except the container, which takes color. The pinned scroll
    // behavior keeps the bar in place while content scrolls.
    TopAppBar(
        title = { InternalAppBarTitle(titleStyle, title) },
        modifier = modifier.semantics(mergeDescendants = true, properties = ::applyAppBarSemantics),
        navigationIcon = {
            InternalAppBarButtons(
                isCloseButton = isCloseButton,
                scope = scope,
                onClosePressed = onClosePressed,
                onBackPressed = onBackPressed,
                enabled = enabled
            )
        },
        windowInsets = insets,
        colors = TopAppBarDefaults.topAppBarColors().copy(containerColor = color),
        scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    )
}

@Composable
private fun InternalAppBarTitle(titleStyle: TextStyle?, title: String) {
    // The test tag lets UI tests find the title, and the heading semantics let accessibility
    // services announce it as a heading.
    val modifier = Modifier
        .testTag("internal_app_bar_title")
        .semantics(properties = ::applyTitleSemantics)
    // A long title is cut to one line with an ellipsis.
    Text(
        text = title,
        modifier = modifier,
        color = darkGrey,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = titleStyle ?: subHeader1
    )
}

@Composable
private fun InternalAppBarButtons(
    isCloseButton: Boolean,
    scope: CoroutineScope,
    onClosePressed: () -> Unit,
    onBackPressed: () -> Unit,
    enabled: MutableState<Boolean>
) {
    if (isCloseButton) {
        val modifier = Modifier
            .height(buttonClickableHeight)
            .testTag("close_button")
        // The lambda is rebuilt only when the callback or scope changes. The enabled state needs
        // no key because the parent's remember passes the same MutableState object on every
        // recomposition.
        val onClick = remember(onClosePressed, scope) {
            { onCloseButtonClick(onClosePressed, scope, enabled) }
        }
        // Reading enabled.value here recomposes the button as disabled as soon as a click flips
        // the state. The icon has no content description of its own.
        IconButton(onClick = onClick, modifier = modifier, enabled = enabled.value) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    } else {
        val modifier = Modifier
            .height(buttonClickableHeight)
            .testTag("back_button")
        val onClick = remember(onBackPressed, scope) {
            { onBackButtonClick(onBackPressed, scope, enabled) }
        }
        IconButton(onClick = onClick, modifier = modifier, enabled = enabled.value) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
    }
}

private fun applyTitleSemantics(semantics: SemanticsPropertyReceiver) {
    semantics.heading()
}

// Only merges the bar's descendants; no extra properties are set
private fun applyAppBarSemantics(semantics: SemanticsPropertyReceiver) {
}

private fun onCloseButtonClick(
    onClosePressed: () -> Unit,
    scope: CoroutineScope,
    enabled: MutableState<Boolean>,
) {
    // The button is disabled before the callback runs. For example, with a tap at 0 ms, a second
    // tap at 300 ms hits a disabled button, and taps work again from 700 ms.
    enabled.value = false
    onClosePressed()
    scope.launch {
        delay(700L)
        enabled.value = true
    }
}

private fun onBackButtonClick(
    onBackPressed: () -> Unit,
    scope: CoroutineScope,
    enabled: MutableState<Boolean>,
) {
    // This follows the same disable, callback, and 700 ms re-enable order as the close path, using
    // the same shared state.
    enabled.value = false
    onBackPressed()
    scope.launch {
        delay(700L)
        enabled.value = true
    }
}
