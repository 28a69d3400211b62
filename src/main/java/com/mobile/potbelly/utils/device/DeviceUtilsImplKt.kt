/*
 * Fallback coordinates used when the device reports no location fix.
 */
@file:android.annotation.SuppressLint("MissingPermission", "VisibleForTests")

package com.mobile.potbelly.utils.device

const val DEFAULT_LATITUDE = 41.88413158552710

const val DEFAULT_LONGITUDE = -87.639396227896210
