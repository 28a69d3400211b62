package com.mobile.potbelly.compose.resources

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The bottom navigation bar's background: the scheme's container colour (white in the app's
 * palette), the colour the bar takes by default.
 */
val ColorScheme.bottomAppBarBackground: Color
    get() = surfaceContainer

/**
 * Label text on the app's light backgrounds (dark grey in the app's palette).
 */
val ColorScheme.labelText: Color
    get() = onBackground
