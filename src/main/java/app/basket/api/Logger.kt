package app.basket.api

import android.util.Log

/** Where a client's request log goes. */
fun interface Logger {
    fun verbose(message: String)

    companion object {
        /** Writes to the Android log under the tag "Api". */
        val ANDROID = Logger { Log.v("Api", it) }
    }
}
