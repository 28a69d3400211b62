/*
 * Writes log messages to Android Logcat under one fixed tag. Each method writes only when logMode
 * is at or below that method's own level. Enum `<=` follows LogMode declaration order. The
 * companion exposes one shared instance.
 */
package com.amplitude.android.norlavo

import android.util.Log
import com.amplitude.common.Logger

public class LogcatLogger : Logger {
    override var logMode: Logger.LogMode = Logger.LogMode.INFO

    private val tag = "Amplitude SR"

    override fun debug(message: String) {
        if (logMode <= Logger.LogMode.DEBUG) {
            Log.d(tag, message)
        }
    }

    override fun error(message: String) {
        if (logMode <= Logger.LogMode.ERROR) {
            Log.e(tag, message)
        }
    }

    override fun info(message: String) {
        if (logMode <= Logger.LogMode.INFO) {
            Log.i(tag, message)
        }
    }

    override fun warn(message: String) {
        if (logMode <= Logger.LogMode.WARN) {
            Log.w(tag, message)
        }
    }

    public companion object {
        /**
         * Shared instance whose logMode is mutable, so a change applies to every caller using it.
         */
        public val logger: LogcatLogger = LogcatLogger()
    }
}
