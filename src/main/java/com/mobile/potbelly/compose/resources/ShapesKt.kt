/*
 * Declares the default Material shape set and the corner shapes that screens use for
 * call-to-action buttons, pickers, cards and top or bottom sheets.
 */
@file:JvmName("ShapesKt")

package com.mobile.potbelly.compose.resources

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val AppShapes = Shapes()

/**
 * The radius is capped at half the shorter side, so on ordinary button heights the ends come out
 * fully round.
 */
val roundedCTAShape = RoundedCornerShape(100.dp)

val roundedDefaultPicker = RoundedCornerShape(4.dp)
/**
 * Start and end follow layout direction, so right-to-left layouts mirror it; a start piece beside
 * an end piece forms one 4dp rounded outline.
 */
val roundedStartDefaultPicker = RoundedCornerShape(
    topStart = 4.dp,
    topEnd = 0.dp,
    bottomEnd = 0.dp,
    bottomStart = 4.dp
)
val roundedEndDefaultPicker = RoundedCornerShape(
    topStart = 0.dp,
    topEnd = 4.dp,
    bottomEnd = 4.dp,
    bottomStart = 0.dp
)
val roundedOptionChooser = RoundedCornerShape(15.dp)
val roundedCardShape = RoundedCornerShape(6.dp)
val roundedCorners = RoundedCornerShape(20.dp)
val roundedTopShape = RoundedCornerShape(
    topStart = 20.dp,
    topEnd = 20.dp,
    bottomEnd = 0.dp,
    bottomStart = 0.dp
)
val roundedBottomShape = RoundedCornerShape(
    topStart = 0.dp,
    topEnd = 0.dp,
    bottomEnd = 20.dp,
    bottomStart = 20.dp
)

val roundedButtonShape = RoundedCornerShape(42.dp)
val roundedEndButtonShape =
    RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 42.dp,
        bottomEnd = 42.dp,
        bottomStart = 0.dp
    )
val roundedStartButtonShape =
    RoundedCornerShape(
        topStart = 42.dp,
        topEnd = 0.dp,
        bottomEnd = 0.dp,
        bottomStart = 42.dp
    )
