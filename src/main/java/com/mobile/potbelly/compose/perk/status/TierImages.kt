package com.mobile.potbelly.compose.perk.status

import com.mobile.potbelly.compose.R

// Moved out of PerksStatusScreen.kt so that the top bar can use it while that screen is out of the build.

/**
 * Any name other than "Pro" or "Boss" shows the rookie image. This includes "" when the program is
 * missing and any casing difference.
 */
fun getTierImage(tierLevelName: String) = when (tierLevelName) {
    "Pro" -> R.drawable.potbelly_tier_level_pro
    "Boss" -> R.drawable.potbelly_tier_level_boss
    else -> R.drawable.potbelly_tier_level_rookie
}
