/*
 * Lists the toast kinds. Each fixes a light background, an icon drawable, a string resource read
 * aloud for the icon and a strong tint of the same hue, so a caller only has to pick the type.
 */
package com.mobile.potbelly.compose.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.errorLight
import com.mobile.potbelly.compose.resources.errorRed
import com.mobile.potbelly.compose.resources.gold
import com.mobile.potbelly.compose.resources.goldLight
import com.mobile.potbelly.compose.resources.successGreen
import com.mobile.potbelly.compose.resources.successLight

/**
 * Kind of a toast (snackbar) message: its background, icon, spoken description and icon tint.
 */
enum class ToastType(
    val backgroundColor: Color,
    @DrawableRes val image: Int?,
    @StringRes val contentDescription: Int,
    val tintColor: Color
) {
    /**
     * Each constant pairs the light and strong shade of one hue: errorLight with errorRed,
     * successLight with successGreen, goldLight with gold.
     */
    ERROR(errorLight, R.drawable.ic_alert_red, R.string.error, errorRed),
    SUCCESS(successLight, R.drawable.ic_valid_checkmark, R.string.success_exclamation, successGreen),
    WARNING(goldLight, R.drawable.ic_alert_yellow, R.string.warning_exclamation, gold)
}
