package com.mobile.potbelly.compose.resources

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import dimens.Dimensions
import dimens.DimensionsDefaults

/**
 * Getters read CompositionLocals, so they only work during composition and return the nearest
 * provided value.
 */
object PotbellyUITheme {

    val colors: ColorScheme
        @Composable
        get() = LocalAppColors.current

    val dimens: Dimensions
        @Composable
        get() = DimensionsDefaults.LocalDimensions.current
}

/**
 * The current dimensions and colours under the names the screens import (`dimens.space4`,
 * `colors.background`); the same values as getDimens() and getColors().
 */
val dimens: Dimensions
    @Composable
    get() = PotbellyUITheme.dimens

val colors: ColorScheme
    @Composable
    get() = PotbellyUITheme.colors
