package com.mobile.potbelly.compose.utils

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import i3.m1_2
import k0.a_2

const val SMALL_SCREEN_HEIGHT_THRESHOLD = 600

@Composable
fun isSmallScreenByHeight(
    threshold: Int = SMALL_SCREEN_HEIGHT_THRESHOLD,
): Boolean {
    // The comparison is inclusive, so a height equal to the threshold counts as small.
    return m1_2.t.current.a().height <= threshold
}

@Composable
fun isSmallScreenByWindowSizeClass(
    criteria: SmallScreenCriteria = SmallScreenCriteria.BY_HEIGHT,
): Boolean {
    // With no hosting activity, the screen is treated as not small.
    val activity = LocalActivity.current ?: return false

    val windowSizeClass = a_2.l(activity)
    val isCompactWidth = windowSizeClass.a == 0
    val isCompactHeight = windowSizeClass.b == 0
    println("FIXME isSmallScreenByWindowSizeClass: $windowSizeClass")

    // BY_BOTH is true only when both height and width are compact.
    return when (criteria) {
        SmallScreenCriteria.BY_HEIGHT -> isCompactHeight
        SmallScreenCriteria.BY_WIDTH -> isCompactWidth
        SmallScreenCriteria.BY_BOTH -> isCompactHeight && isCompactWidth
    }
}
