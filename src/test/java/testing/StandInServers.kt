package testing

import app.network.ApiSettings
import stubs.server.StandIns

/**
 * Test helper: starts the stand-in servers for a test class and points the app's ordering API at
 * them, with Android's URL handlers in place ([AndroidHttp]); [stop] undoes both.
 */
object StandInServers {
    fun start() {
        AndroidHttp.install()
        StandIns.start()
        System.setProperty(ApiSettings.BASE_URL_PROPERTY, StandIns.orderingBaseUrl())
    }

    fun stop() {
        System.clearProperty(ApiSettings.BASE_URL_PROPERTY)
        StandIns.stop()
    }
}
