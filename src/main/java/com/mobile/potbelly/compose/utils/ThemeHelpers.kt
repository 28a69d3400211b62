package com.mobile.potbelly.compose.utils

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.mobile.potbelly.compose.resources.gold
import com.mobile.potbelly.compose.resources.lightGrey
import com.mobile.potbelly.compose.resources.white

@Composable
fun potBellySwitchColors(): SwitchColors {
    // Both thumbs are white. Only the track, gold or lightGrey, tells the checked and unchecked
    // states apart.
    val checkedThumbColor = white
    val checkedTrackColor = gold
    val uncheckedThumbColor = white
    val uncheckedTrackColor = lightGrey
    val uncheckedBorderColor = lightGrey
    val transparentColor = Color.Transparent
    // The icon colours and the disabled colours keep the Material defaults: token colour at its
    // alpha, composited over the theme's surface colour.
    return SwitchDefaults.colors(
        checkedThumbColor = checkedThumbColor,
        checkedTrackColor = checkedTrackColor,
        checkedBorderColor = transparentColor,
        uncheckedThumbColor = uncheckedThumbColor,
        uncheckedTrackColor = uncheckedTrackColor,
        uncheckedBorderColor = uncheckedBorderColor,
        disabledCheckedBorderColor = transparentColor,
    )
}
