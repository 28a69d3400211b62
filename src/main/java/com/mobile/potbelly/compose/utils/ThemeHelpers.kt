package com.mobile.potbelly.compose.utils

import androidx.compose.runtime.Composable
import com.mobile.potbelly.compose.resources.gold
import com.mobile.potbelly.compose.resources.lightGrey
import com.mobile.potbelly.compose.resources.white
import app.ui4.f9_2
import app.ui4.p0_2
import o2.c0_2
import o2.t_2
import q1.w0_2

@Composable
fun potBellySwitchColors(): f9_2 {
    // Both thumbs are white. Only the track, gold or lightGrey, tells the checked and unchecked
    // states apart.
    val checkedThumbColor = white
    val checkedTrackColor = gold
    val uncheckedThumbColor = white
    val uncheckedTrackColor = lightGrey
    val uncheckedBorderColor = lightGrey
    val transparentColor = t_2.j
    val checkedIconColor = p0_2.e(w0_2.p)
    val uncheckedIconColor = p0_2.e(w0_2.w)
    // Disabled colors: token color at its alpha, composited over the theme's surface color
    val disabledCheckedThumbColor = c0_2.k(t_2.b(w0_2.b, p0_2.e(w0_2.a)), p0_2.a.current.p)
    val disabledCheckedTrackColor = c0_2.k(t_2.b(w0_2.f, p0_2.e(w0_2.e)), p0_2.a.current.p)
    val disabledCheckedIconColor = c0_2.k(t_2.b(w0_2.d, p0_2.e(w0_2.c)), p0_2.a.current.p)
    val disabledUncheckedThumbColor = c0_2.k(t_2.b(w0_2.h, p0_2.e(w0_2.g)), p0_2.a.current.p)
    val disabledUncheckedTrackColor = c0_2.k(t_2.b(w0_2.f, p0_2.e(w0_2.k)), p0_2.a.current.p)
    val disabledUncheckedBorderColor = c0_2.k(t_2.b(w0_2.f, p0_2.e(w0_2.l)), p0_2.a.current.p)
    val disabledUncheckedIconColor = c0_2.k(t_2.b(w0_2.j, p0_2.e(w0_2.i)), p0_2.a.current.p)

    // Arguments are positional and must follow the constructor's order. transparentColor fills
    // both the third and the eleventh slots.
    return f9_2(
        checkedThumbColor,
        checkedTrackColor,
        transparentColor,
        checkedIconColor,
        uncheckedThumbColor,
        uncheckedTrackColor,
        uncheckedBorderColor,
        uncheckedIconColor,
        disabledCheckedThumbColor,
        disabledCheckedTrackColor,
        transparentColor,
        disabledCheckedIconColor,
        disabledUncheckedThumbColor,
        disabledUncheckedTrackColor,
        disabledUncheckedBorderColor,
        disabledUncheckedIconColor
    )
}
