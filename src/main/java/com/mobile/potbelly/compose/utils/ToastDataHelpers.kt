/*
 * Compiled into the JVM class ToastDataKt; builds an error toast from a title and an optional
 * subtitle.
 */
@file:JvmName("ToastDataKt")

package com.mobile.potbelly.compose.utils

fun createDefaultToastData(
    title: String,
    subtitle: String = ""
): ToastData {
    return ToastData(title = title, subtitle = subtitle, type = ToastType.ERROR)
}
