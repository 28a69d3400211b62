package com.mobile.potbelly.compose.authentication.signup

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * Renders PersonalInfo with sample data inside a Column; the test tags get a fixed prefix.
 */
@Composable
fun personalInfoPreview() {
    Column {
        val preview = personalInfoPreviewData
        PersonalInfo(
            state = preview,
            testTagPrefix = "preview"
        )
    }
}
