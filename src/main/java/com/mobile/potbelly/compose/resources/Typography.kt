/*
 * Declares the app's font families and a fixed set of text styles, then maps some of them onto
 * Material 3 Typography slots so themed components use them. Many styles copy a base style and
 * change only one or two properties, so editing a base such as largeHeader or body1Regular also
 * changes every copy made from it. Every value is a top-level val, built once.
 */
package com.mobile.potbelly.compose.resources

import androidx.compose.material3.Typography
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.mobile.potbelly.compose.R

val bigPapaFontFamily = FontFamily(
    Font(R.font.big_papa, FontWeight.Normal)
)

/**
 * SemiBold is registered with the lato_bold file, so buttonText (SemiBold) renders with the same
 * glyphs as the Bold styles.
 */
val latoFontFamily = FontFamily(
    Font(R.font.lato, FontWeight.Normal),
    Font(R.font.lato_bold, FontWeight.Bold),
    Font(R.font.lato_bold, FontWeight.SemiBold)
)

val chickenFingerFontFamily = FontFamily(
    Font(R.font.pb_chicken_finger, FontWeight.Light)
)

/**
 * Registers the pb_chicken_finger resource again, this time at Normal weight, which is the weight
 * laterGater asks for.
 */
val pbLaterGaterFontFamily = FontFamily(
    Font(R.font.pb_chicken_finger, FontWeight.Normal)
)

// Carries over only the font family, weight and size of this style.
fun TextStyle.asSpanStyle(): SpanStyle {
    // For example, largeHeader becomes a Normal-weight 30.sp bigPapa span, and its 0.5.sp letter
    // spacing is not carried over.
    return SpanStyle(
        fontFamily = fontFamily,
        fontWeight = fontWeight,
        fontSize = fontSize
    )
}

val largeHeader = TextStyle(
    fontFamily = bigPapaFontFamily,
    fontWeight = FontWeight.Normal,
    fontSize = 30.sp,
    letterSpacing = 0.5.sp,
)

/**
 * Keeps largeHeader's 30.sp size and 0.5.sp spacing but switches to Lato Bold.
 */
val headerLato1 = largeHeader.copy(fontFamily = latoFontFamily, fontWeight = FontWeight.Bold)

/**
 * header1, header2 and header3 keep largeHeader's family, weight and spacing and differ only in
 * size: 24, 20 and 32 sp.
 */
val header1 = largeHeader.copy(fontSize = 24.sp)

val header2 = largeHeader.copy(fontSize = 20.sp)

val header3 = largeHeader.copy(fontSize = 32.sp)

val subHeaderDialog = TextStyle(
    fontFamily = bigPapaFontFamily,
    fontWeight = FontWeight.Bold,
    fontSize = 24.sp,
    letterSpacing = 1.25.sp
)

val subHeader1 = TextStyle(
    fontFamily = latoFontFamily,
    fontWeight = FontWeight.Bold,
    fontSize = 20.sp,
)

val subHeader2 = TextStyle(
    fontFamily = latoFontFamily,
    fontWeight = FontWeight.Bold,
    fontSize = 16.sp,
)

val body1Regular = TextStyle(
    fontFamily = latoFontFamily,
    fontWeight = FontWeight.Normal,
    fontSize = 16.sp,
)

val body1Bold = body1Regular.copy(fontWeight = FontWeight.Bold)

val body2Regular = TextStyle(
    fontFamily = latoFontFamily,
    fontWeight = FontWeight.Normal,
    fontSize = 14.sp,
)

val body2Bold = body2Regular.copy(fontWeight = FontWeight.Bold)

val body3Regular = TextStyle(
    fontFamily = latoFontFamily,
    fontWeight = FontWeight.Normal,
    fontSize = 12.sp
)

val body3Bold = body3Regular.copy(fontWeight = FontWeight.Bold)

val body4Regular = TextStyle(
    fontFamily = latoFontFamily,
    fontWeight = FontWeight.Normal,
    fontSize = 10.sp
)

val body4Bold = body4Regular.copy(fontWeight = FontWeight.Bold)

val buttonText = TextStyle(
    fontFamily = latoFontFamily,
    fontWeight = FontWeight.SemiBold,
    fontSize = 20.sp
)

val chickenFinger = TextStyle(
    fontFamily = chickenFingerFontFamily,
    fontWeight = FontWeight.Light,
    fontSize = 32.sp
)

val chickenFingerBody = TextStyle(
    fontFamily = chickenFingerFontFamily,
    fontWeight = FontWeight.Light,
    fontSize = 20.sp,
    letterSpacing = 0.5.sp
)

val laterGater = TextStyle(
    fontFamily = pbLaterGaterFontFamily,
    fontWeight = FontWeight.Normal,
    fontSize = 24.sp
)

/**
 * Material components read these slots, so bodyMedium text gets Lato at 14.sp. Several slots share
 * one style: body2Regular backs titleSmall, bodyMedium and labelLarge, and displayLarge points at
 * the 16.sp subHeader2. Slots not listed keep Material's defaults.
 */
val Typography = Typography(
    displayLarge = subHeader2,
    headlineLarge = header2,
    headlineMedium = body2Bold,
    headlineSmall = body3Bold,
    titleLarge = header1,
    titleMedium = subHeader1,
    titleSmall = body2Regular,
    bodyLarge = body1Regular,
    bodyMedium = body2Regular,
    bodySmall = body3Regular,
    labelLarge = body2Regular,
    labelMedium = body3Regular,
    labelSmall = body4Regular
)
