/*
 * Fixed preset toasts, each built by handing a hard-coded English ToastData to SnackbarContainer,
 * where the type picks warning, success or error. The texts are literals rather than string
 * resources, so they are not localized. None of these takes parameters, so a caller picks a
 * message only by which function it composes.
 */
package com.mobile.potbelly.compose.ui

import androidx.compose.runtime.Composable
import com.mobile.potbelly.compose.utils.ToastData
import com.mobile.potbelly.compose.utils.ToastType

/**
 * The whole warning sits in the title with no subtitle, unlike temperamentalBasketToast.
 */
@Composable
fun temperamentalWarningToast() {
    // The subtitle argument is left out, so ToastData's default for it applies.
    SnackbarContainer(
        ToastData(
            title = "Your basket is being a little temperamental. Try adding/removing the item again.",
            type = ToastType.WARNING
        )
    )
}

@Composable
fun successToast() {
    // This is the only success preset, and it sets both title and subtitle.
    SnackbarContainer(
        ToastData(
            title = "Success!",
            subtitle = "Your item has been added and the discount is applied.",
            type = ToastType.SUCCESS
        )
    )
}

@Composable
fun errorToast() {
    // Uses the same title and subtitle as temperamentalBasketToast; only the ERROR type differs,
    // so any visual difference comes from how SnackbarContainer treats the type.
    SnackbarContainer(
        ToastData(
            title = "Your basket is being a little temperamental.",
            subtitle = "Try adding/removing the item again. Maybe it just needs a little encouragement.",
            type = ToastType.ERROR
        )
    )
}

@Composable
fun temperamentalBasketToast() {
    SnackbarContainer(
        ToastData(
            title = "Your basket is being a little temperamental.",
            subtitle = "Try adding/removing the item again. Maybe it just needs a little encouragement.",
            type = ToastType.WARNING
        )
    )
}

/**
 * Shows only a subtitle with no title; hideTitle asks SnackbarContainer to draw it as a single
 * line.
 */
@Composable
fun encouragementWarningToast() {
    SnackbarContainer(
        ToastData(
            subtitle = "Try adding/removing the item again. Maybe it just needs a little encouragement.",
            type = ToastType.WARNING,
            hideTitle = true
        )
    )
}
