package com.mobile.potbelly.compose.authentication.signup

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * Renders PersonalInfo with sample data inside a Column; returnPage gets a fixed label.
 */
@Composable
fun personalInfoPreview() {
    Column {
        val preview = getPersonalInfoPreviewData()
        PersonalInfo(
            state = preview,
            returnPage = "preview"
        )
    }
}
