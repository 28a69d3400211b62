/*
 * Shared timing and key constants, exposed to Java as class BaseViewModelKt.
 */
@file:JvmName("BaseViewModelKt")

package com.mobile.potbelly.ui

const val DELAY_GENERIC_MSEC = 500L

private const val DEEPLINK_INTENT_KEY = "android-support-nav:controller:deepLinkIntent"

private const val ORDER_TRACKING_PERMISSIONS_FREQUENCY = 60L
