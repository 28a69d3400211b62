package com.mobile.potbelly.compose.ui.buttons

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.mobile.potbelly.compose.resources.body2Bold
import com.mobile.potbelly.compose.resources.darkGrey

/**
 * Defaults read the theme values again for every instance built without arguments.
 */
data class ClickableTextButtonStyleData(
    val color: Color = darkGrey,
    val textStyle: TextStyle = body2Bold,
    val singleLine: Boolean = false,
    val contentAlignment: Alignment = Alignment.Center
)
