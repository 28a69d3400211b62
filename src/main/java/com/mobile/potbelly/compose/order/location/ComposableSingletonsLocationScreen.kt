/*
 * Preview that renders LocationScreen from the shared locationScreenStatePreview.
 */
package com.mobile.potbelly.compose.order.location

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun locationScreenPreview() = LocationScreen(
    locationScreenState = locationScreenStatePreview
)
