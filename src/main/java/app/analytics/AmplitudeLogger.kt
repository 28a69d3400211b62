/*
 * Sends Logger2 calls to Android logging under the tag "Amplitude". Debug and info go to Log,
 * while warn and error go through SentryLogcatAdapter. A call is written only when logMode
 * compares at or below that call's level.
 */
package app.analytics

import android.util.Log

import io.sentry.android.core.SentryLogcatAdapter

import logging.Logger2
import logging.LogLevel2

object AmplitudeLogger : Logger2 {
	override val logMode = LogLevel2.INFO

	val tag = "Amplitude"
	override fun debug(message: String) {
		if (logMode <= LogLevel2.DEBUG) {
			Log.d(tag, message)
		}
	}

	override fun error(message: String) {
		if (logMode <= LogLevel2.ERROR) {
			SentryLogcatAdapter.e(tag, message)
		}
	}

	override fun info(message: String) {
		if (logMode <= LogLevel2.INFO) {
			Log.i(tag, message)
		}
	}

	override fun warn(message: String) {
		if (logMode <= LogLevel2.WARN) {
			SentryLogcatAdapter.w(tag, message)
		}
	}
}
