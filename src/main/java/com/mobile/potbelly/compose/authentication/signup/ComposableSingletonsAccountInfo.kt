package com.mobile.potbelly.compose.authentication.signup

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * Renders AccountInfo with sample data inside a Column; returnPage gets a fixed label.
 */
@Composable
fun accountInfoPreview() {
    Column {
        val preview = getAccountInfoPreviewData()
        AccountInfo(
            state = preview,
            returnPage = "preview"
        )
    }
}
