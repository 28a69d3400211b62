package com.mobile.potbelly.compose.resources

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The background of the perks screen's reward cards, which sit on the off-white list: the
 * scheme's surface (white in the app's palette).
 */
val ColorScheme.cardBackground: Color
    get() = surface
