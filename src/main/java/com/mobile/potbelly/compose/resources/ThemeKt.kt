/*
 * Builds the app theme. It picks a colour scheme, then picks a dimension set from the window
 * width. It then nests the dimension provider, the app colour local, MaterialTheme and a
 * background Surface around the content. getColors and getDimens read the locals those providers
 * set, so they see these values only inside that content.
 */
@file:JvmName("ThemeKt")

package com.mobile.potbelly.compose.resources

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import dimens.Dimensions
import dimens.DimensionsDefaults

@Composable
fun PotbellyUITheme(
    dark: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {

    // Dynamic colours need API 31. On older devices, or with dynamicColor false, the app palette
    // is used instead.
    val colors: ColorScheme =
        if (dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (dark) dynamicDarkColorScheme(LocalContext.current) else dynamicLightColorScheme(LocalContext.current)
        } else {
            if (dark) PotbellyDarkColorPalette else PotbellyLightColorPalette
        }

    val windowInfo = LocalWindowInfo.current
    // containerSize is in pixels, so its width is read in dp. A width of 360dp gets
    // smallDimensions and 361dp gets largeDimensions.
    val dimen = if (with(LocalDensity.current) { windowInfo.containerSize.width.toDp() } <= 360.dp) {
        DimensionsDefaults.smallDimensions
    } else {
        DimensionsDefaults.largeDimensions
    }

    // Apply dimensions and colors
    DimensionsDefaults.ProvideDimensions(
        dimensions = dimen
    ) {
        // Must wrap the Surface, because getColors() there reads LocalAppColors. Outside this
        // provider, that read would return the light default instead of a dynamic scheme.
        ProvideColors(colors = colors) {
            val typography = Typography
            MaterialTheme(
                colorScheme = colors,
                shapes = AppShapes,
                typography = typography
            ) {
                Surface(
                    color = getColors().background
                ) {
                    content()
                }
            }
        }
    }
}

/**
 * Convenient getter function for accessing the colors via `getColors()`.
 */
@Composable
fun getColors(): ColorScheme {
    return PotbellyUITheme.colors
}

/**
 * Convenient getter function for accessing the dimens via `getDimens()`.
 */
@Composable
fun getDimens(): Dimensions = PotbellyUITheme.dimens
