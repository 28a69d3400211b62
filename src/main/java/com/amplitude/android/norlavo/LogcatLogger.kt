package com.amplitude.android.norlavo

import android.util.Log
import logging.LogLevel
import logging.Logger

public class LogcatLogger : Logger {
    override var logMode: LogLevel = LogLevel.INFO

    private val tag = "Amplitude SR"

    override fun debug(message: String) {
        // Each level writes only when logMode compares at or below it, all under one tag.
        if (logMode <= LogLevel.DEBUG) {
            Log.d(tag, message)
        }
    }

    override fun error(message: String) {
        if (logMode <= LogLevel.ERROR) {
            Log.e(tag, message)
        }
    }

    override fun info(message: String) {
        if (logMode <= LogLevel.INFO) {
            Log.i(tag, message)
        }
    }

    override fun warn(message: String) {
        if (logMode <= LogLevel.WARN) {
            Log.w(tag, message)
        }
    }

    public companion object {
        /**
         * Shared instance, so changing its logMode affects every caller using it.
         */
        public val logger: LogcatLogger = LogcatLogger()
    }
}
