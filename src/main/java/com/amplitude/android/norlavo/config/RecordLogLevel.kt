/*
 * Log severities identified by a raw string. The class is open and accepts any string, so the
 * three companion values are presets.
 */
package com.amplitude.android.norlavo.config

open public class RecordLogLevel(public val rawValue: String) {
    public companion object {
        public val Error: RecordLogLevel = RecordLogLevel("error")

        public val Warn: RecordLogLevel = RecordLogLevel("warn")

        public val Log: RecordLogLevel = RecordLogLevel("log")
    }
}
