/*
 * Shows toast messages from either a string resource or plain text, short by default.
 */
package com.mobile.potbelly.ui

import android.widget.Toast
import androidx.annotation.StringRes

interface Toaster {

    fun toast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT)
    fun toast(message: String, duration: Int = Toast.LENGTH_SHORT)

}
