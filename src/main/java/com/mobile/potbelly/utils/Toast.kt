/*
 * Context extensions that build a toast from a string or a string resource and show it at once,
 * with the short duration as the default. JvmName sets the generated Java class name to
 * ToasterImplKt.
 */
@file:JvmName("ToasterImplKt")

package com.mobile.potbelly.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.toast(message: String, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, message, duration).show()

/**
 * getText keeps any styling in the resource. An unknown id throws Resources.NotFoundException.
 */
fun Context.toast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, resources.getText(resId), duration).show()
