package com.mobile.potbelly.compose.ui.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.text.TextStyle
import com.mobile.potbelly.compose.resources.buttonText
import com.mobile.potbelly.compose.resources.roundedCTAShape

/**
 * Default expressions run per construction, so each default-built instance reads these values.
 */
data class ButtonStyle(
    val textStyle: TextStyle = buttonText,
    val shape: CornerBasedShape = roundedCTAShape,
    val internalPadding: PaddingValues? = null
)
