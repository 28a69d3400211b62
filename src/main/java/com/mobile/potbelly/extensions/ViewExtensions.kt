package com.mobile.potbelly.extensions

import android.view.View

/** VISIBLE for true, GONE for false. */
fun View.show(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}
