package com.mobile.potbelly.compose.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.resources.blackDropShadow

/**
 * A composable function that creates a horizontal drop shadow effect.
 *
 * @param height The height of the drop shadow. Default is 4.dp.
 * @param modifier The modifier to be applied to the drop shadow.
 */
@Composable
fun HorizontalDropShadow(
    height: Dp = 4.dp,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so sizing it sets is applied before the full width and
    // the given height.
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .background(blackDropShadow)
    )
}
