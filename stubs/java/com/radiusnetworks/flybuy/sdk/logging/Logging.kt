// Stand-in for the pickup SDK's logging (the SDK is not served): messages go to the Android log
// under one tag; "remote" flags are kept in the signature but nothing is sent anywhere.
package com.radiusnetworks.flybuy.sdk.logging

import android.util.Log

object FlyBuyLogging {
    internal const val TAG = "FlyBuy"
}

fun FlyBuyLogging.logd(remote: Boolean, message: String) {
    Log.d(FlyBuyLogging.TAG, message)
}

/** The SDK's classes log as themselves: `task.logd(false, "...")`. */
@JvmName("logdFrom")
fun Any.logd(remote: Boolean, message: String) {
    Log.d(FlyBuyLogging.TAG, message)
}

fun Any.loge(remote: Boolean, e: Throwable) {
    Log.e(FlyBuyLogging.TAG, e.message, e)
}

fun logd(remote: Boolean, message: String) {
    Log.d(FlyBuyLogging.TAG, message)
}

fun logd(remote: Boolean, e: Throwable, message: String) {
    Log.d(FlyBuyLogging.TAG, message, e)
}

fun logd(source: Any?, logAllTypes: Boolean, message: String) {
    Log.d(FlyBuyLogging.TAG, "${source?.javaClass?.simpleName}: $message")
}

fun logv(remote: Boolean, message: String) {
    Log.v(FlyBuyLogging.TAG, message)
}

fun loge(remote: Boolean, message: String) {
    Log.e(FlyBuyLogging.TAG, message)
}

fun loge(remote: Boolean, e: Throwable) {
    Log.e(FlyBuyLogging.TAG, e.message, e)
}

fun loge(source: Any?, remote: Boolean, message: String) {
    Log.e(FlyBuyLogging.TAG, "${source?.javaClass?.simpleName}: $message")
}

fun loge(remote: Boolean, e: Throwable, message: String) {
    Log.e(FlyBuyLogging.TAG, message, e)
}
