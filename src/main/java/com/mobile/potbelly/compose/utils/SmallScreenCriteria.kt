/*
 * Chooses which window dimension must be compact to count as small.
 */
package com.mobile.potbelly.compose.utils

enum class SmallScreenCriteria {
    BY_HEIGHT,
    BY_WIDTH,
    BY_BOTH,
}
