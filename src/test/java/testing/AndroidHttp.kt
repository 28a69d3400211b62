package testing

import java.net.URL

/**
 * Under Robolectric, java.net.URL opens http and https connections with the JDK's own
 * HttpURLConnection, where on a device the platform's handler (com.android.okhttp, which
 * android-all carries) opens them. The JDK's connection refuses a 401 answer to a request whose
 * body was streamed (it throws HttpRetryException and drops the answer), so Ktor's Android engine
 * gets an empty body under a Content-Length it never receives. [install] puts the platform's
 * handlers in place, as Android does; the JVM takes one factory, so later calls do nothing.
 */
object AndroidHttp {
    fun install() {
        try {
            URL.setURLStreamHandlerFactory { protocol ->
                when (protocol) {
                    "http" -> com.android.okhttp.HttpHandler()
                    "https" -> com.android.okhttp.HttpsHandler()
                    else -> null
                }
            }
        } catch (alreadySet: Error) {
            // A factory is in place already (an earlier test installed it).
        }
    }
}
