/*
 * Toast content; the defaults give an empty error toast with a visible title.
 */
package com.mobile.potbelly.compose.utils

data class ToastData(
    val title: String = "",
    val subtitle: String = "",
    val type: ToastType = ToastType.ERROR,
    val hideTitle: Boolean = false
)
