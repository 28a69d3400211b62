/*
 * Shows ClickableTextButton with fixed label, empty test tag, no-op click.
 */
package com.mobile.potbelly.compose.ui.buttons

import androidx.compose.runtime.Composable

@Composable
internal fun addItemButtonContent() {
    ClickableTextButton(
        text = "Add item  $6.95",
        testTag = "",
        onClick = {},
    )
}
