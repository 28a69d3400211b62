package com.mobile.potbelly.compose.utils

/**
 * Kind of a toast (snackbar) message; it picks the toast's colours and icon.
 */
enum class ToastType {
    ERROR,
    SUCCESS,
    WARNING
}
