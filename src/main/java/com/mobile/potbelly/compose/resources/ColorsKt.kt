/*
 * Defines the app's named colours, a drop-shadow gradient and the light Material colour scheme,
 * and exposes the scheme through a static composition local. ProvideColors installs a scheme for
 * its content, and readers with no provider above them get the light palette.
 */
@file:JvmName("ColorsKt")

package com.mobile.potbelly.compose.resources

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Long literals use the Color(Long) overload and the smaller ones further down, such as
 * greyShadow, use Color(Int); both read the value as packed ARGB.
 */
val gold = Color(4294750486L)
val blue = Color(4283071131L)
val darkBlue = Color(4281162620L)
val darkGrey = Color(4281940281L)

val white = Color(4294967295L)
val offWhite = Color(4294440429L)
val cream = Color(4293189068L)
val grayWhite = Color(4294704123L)

val green = Color(4282932046L)
val mint = Color(4290565567L)

val greyShadow = Color(721420288)
val espresso = Color(4282266671L)
val black = Color(4278190080L)
val blackShadow = Color(335544320)
val modalBlackground = Color(2147483648L)

val neutralGrey = Color(4285163881L)
val backgroundDarkGrey = Color(4284506208L)
val mediumGrey = Color(4290821305L)
val lightGrey = Color(4292269266L)
val lightestGrey = Color(4294111727L)
val lighterBlue = Color(4293522169L)

val errorRed = Color(4290199078L)
val errorLight = Color(4293909207L)
val goldLight = Color(4294963151L)
val successGreen = Color(4280716100L)
val successLight = Color(4293258465L)
val inactiveCoin = Color(4293579943L)
val linearGold = Color(4294684951L)
val linearOrange = Color(4294864670L)
/**
 * Same value as darkBlue; inactiveBlue below repeats blue's value, and its literal has no L suffix
 * but is too large for Int, so Kotlin types it as Long anyway.
 */
val pressedBlue = Color(4281162620L)
val pressedGold = Color(4292121874L)
val inactiveBlue = Color(4283071131)

val transparent = Color(16777215)
val shadowBackground = Color(855638016)
val twoStateShadow = Color(1081439605)

val lightGreen = Color(4293258465L)

val scrollBarTrack = Color(520093696)
val scrollBar = mediumGrey

/**
 * Runs top to bottom, from fully transparent to blackShadow.
 */
val blackDropShadow: Brush =
    Brush.verticalGradient(
        listOf(
            Color.Transparent,
            blackShadow
        )
    )

/**
 * Roles not passed here keep the Material 3 light defaults; every surface container level is
 * white.
 */
val PotbellyLightColorPalette =
    lightColorScheme(
        background = white,
        onBackground = darkGrey,
        surface = white,
        error = errorRed,
        errorContainer = errorLight,
        onErrorContainer = errorRed,
        surfaceContainer = white,
        surfaceContainerHigh = white,
        surfaceContainerHighest = white,
        surfaceContainerLow = white,
        surfaceContainerLowest = white,
    )

/**
 * Dark mode reuses the light scheme, so without dynamic colour the dark flag changes nothing.
 */
val PotbellyDarkColorPalette = PotbellyLightColorPalette

/**
 * Static, so providing a new value recomposes the whole provided subtree rather than only the
 * readers.
 */
val LocalAppColors = staticCompositionLocalOf { PotbellyLightColorPalette }

@Composable
public fun ProvideColors(
    colors: ColorScheme,
    content: @Composable () -> Unit
) {

    val colorPalette = remember(colors) { colors }
    CompositionLocalProvider(
        LocalAppColors provides colorPalette,
        content = content
    )
}
