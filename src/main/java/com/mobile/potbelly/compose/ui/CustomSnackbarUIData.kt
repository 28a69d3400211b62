/*
 * Styles a custom snackbar; by default it has a LightGreen background, DarkGrey text and centered
 * information.
 */
package com.mobile.potbelly.compose.ui

import androidx.compose.ui.graphics.Color
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.LightGreen

data class CustomSnackbarUIData(
    val backgroundColor: Color = LightGreen,
    val textColor: Color = DarkGrey,
    val centerInformation: Boolean = true
)
