// Stand-in for the pickup SDK's helpers (the SDK is not served): singletons, permission checks,
// deep links and redirect resolution.
package com.radiusnetworks.flybuy.sdk.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import java.net.HttpURLConnection
import java.net.URL

/** Holds one instance, made on first use from the argument of that first call. */
open class SingletonHolder<T, A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator(arg).also { instance = it }
    }

    fun getInstance(): T = getInstance(Unit as A)
}

private fun Context.granted(permission: String) =
    checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

fun Context.hasFineLocationPermission() = granted(Manifest.permission.ACCESS_FINE_LOCATION)

fun Context.hasFineAndBackgroundLocationPermissions() =
    hasFineLocationPermission() && granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

fun Context.hasPostNotificationsPermissions() =
    Build.VERSION.SDK_INT < 33 || granted(Manifest.permission.POST_NOTIFICATIONS)

fun Context.hasBluetoothScanPermission() =
    Build.VERSION.SDK_INT < 31 || granted(Manifest.permission.BLUETOOTH_SCAN)

/** Opens a link with whatever activity handles it, from outside an activity. */
fun Context.openDeepLink(url: String?) {
    if (url.isNullOrEmpty()) return
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Follows one redirect: the Location the link answers with, or the link itself when it does not redirect. */
fun String.getRedirectUrl(): Result<String> = runCatching {
    val connection = URL(this).openConnection() as HttpURLConnection
    connection.instanceFollowRedirects = false
    connection.connectTimeout = 10_000
    connection.readTimeout = 10_000
    try {
        if (connection.responseCode in 300..399) connection.getHeaderField("Location") ?: this else this
    } finally {
        connection.disconnect()
    }
}
