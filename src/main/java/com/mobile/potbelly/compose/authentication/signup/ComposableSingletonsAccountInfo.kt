package com.mobile.potbelly.compose.authentication.signup

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * Renders AccountInfo with sample data inside a Column; the test tags get a fixed prefix.
 */
@Composable
fun accountInfoPreview() {
    Column {
        val preview = accountInfoPreviewData
        AccountInfo(
            state = preview,
            testTagPrefix = "preview"
        )
    }
}
