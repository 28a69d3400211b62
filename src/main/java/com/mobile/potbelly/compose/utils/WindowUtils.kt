/*
 * Decides whether the window counts as small. It either compares the window height in dp with a
 * threshold, or checks Material 3 window size classes against a chosen criterion.
 */
package com.mobile.potbelly.compose.utils

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp

/**
 * Height threshold in dp used by isSmallScreenByHeight.
 */
const val SMALL_SCREEN_HEIGHT_THRESHOLD = 600

@Composable
fun isSmallScreenByHeight(
    threshold: Int = SMALL_SCREEN_HEIGHT_THRESHOLD,
): Boolean {
    // containerSize is in pixels, so its height is read in dp. The comparison is inclusive, so a
    // height equal to the threshold counts as small.
    return with(LocalDensity.current) { LocalWindowInfo.current.containerSize.height.toDp() } <= threshold.dp
}

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun isSmallScreenByWindowSizeClass(
    criteria: SmallScreenCriteria = SmallScreenCriteria.BY_HEIGHT,
): Boolean {
    // With no activity in the composition the size class cannot be computed, so the result is
    // false.
    val activity = LocalActivity.current ?: return false

    // Material 3 classes a height under 480dp and a width under 600dp as Compact.
    val windowSizeClass = calculateWindowSizeClass(activity)
    val isCompactWidth = windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact
    val isCompactHeight = windowSizeClass.heightSizeClass == WindowHeightSizeClass.Compact
    println("FIXME isSmallScreenByWindowSizeClass: $windowSizeClass")

    // BY_BOTH needs both dimensions to be compact; the other cases each test one dimension alone.
    return when (criteria) {
        SmallScreenCriteria.BY_HEIGHT -> isCompactHeight
        SmallScreenCriteria.BY_WIDTH -> isCompactWidth
        SmallScreenCriteria.BY_BOTH -> isCompactHeight && isCompactWidth
    }
}
