package com.mobile.potbelly.utils.analytics.dy.utils

import timber.log.Timber

/**
 * Debug logging utilities.
 *
 * Messages are only written when [isDebugBuild] is set.
 */
object DebugLogs {
    /**
     * With this fixed at false, neither d nor e ever writes to Timber.
     */
    private val isDebugBuild = false

    /**
     * Debug log (only when [isDebugBuild] is set).
     */
    fun d(tag: String, message: String) {
        if (isDebugBuild) {
            Timber.tag(tag).d(message)
        }
    }

    /**
     * Error log (only when [isDebugBuild] is set).
     */
    fun e(tag: String, message: String, throwable: Throwable? = null) {
        if (isDebugBuild) {
            Timber.tag(tag).e(throwable, message)
        }
    }
}
