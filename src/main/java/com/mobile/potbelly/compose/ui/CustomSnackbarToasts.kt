package com.mobile.potbelly.compose.ui

import androidx.compose.runtime.Composable
import com.mobile.potbelly.compose.utils.ToastData
import com.mobile.potbelly.compose.utils.ToastType

/**
 * The whole warning sits in label with no message, unlike temperamentalBasketToast.
 */
@Composable
fun temperamentalWarningToast() {
    SnackbarContainer(
        ToastData(
            label = "Your basket is being a little temperamental. Try adding/removing the item again.",
            type = ToastType.WARNING
        )
    )
}

@Composable
fun successToast() {
    SnackbarContainer(
        ToastData(
            label = "Success!",
            message = "Your item has been added and the discount is applied.",
            type = ToastType.SUCCESS
        )
    )
}

/**
 * Same text as temperamentalBasketToast; only ToastType.ERROR instead of WARNING sets them apart.
 */
@Composable
fun errorToast() {
    SnackbarContainer(
        ToastData(
            label = "Your basket is being a little temperamental.",
            message = "Try adding/removing the item again. Maybe it just needs a little encouragement.",
            type = ToastType.ERROR
        )
    )
}

@Composable
fun temperamentalBasketToast() {
    SnackbarContainer(
        ToastData(
            label = "Your basket is being a little temperamental.",
            message = "Try adding/removing the item again. Maybe it just needs a little encouragement.",
            type = ToastType.WARNING
        )
    )
}

/**
 * Shows only a message with no label; isSingleLineMessage asks SnackbarContainer to keep it on one
 * line.
 */
@Composable
fun encouragementWarningToast() {
    SnackbarContainer(
        ToastData(
            message = "Try adding/removing the item again. Maybe it just needs a little encouragement.",
            type = ToastType.WARNING,
            isSingleLineMessage = true
        )
    )
}
