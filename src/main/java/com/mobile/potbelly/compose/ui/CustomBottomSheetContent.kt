/*
 * Cancel-label text composables for a Row-scoped slot such as a button's content lambda; the
 * RowScope receiver only limits where they can be called, since neither body uses it.
 */
package com.mobile.potbelly.compose.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Blue
import com.mobile.potbelly.compose.resources.Body2Bold

@Composable
fun RowScope.cancelTextButtonContent() = Text(
    text = stringResource(R.string.cta_cancel),
    color = Blue,
    style = Body2Bold
)

/**
 * Renders exactly the same text, colour and style as cancelTextButtonContent.
 */
@Composable
fun RowScope.cancelTextButtonContentAlt() = Text(
    text = stringResource(R.string.cta_cancel),
    color = Blue,
    style = Body2Bold
)
