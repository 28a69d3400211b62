package com.mobile.potbelly.utils.analytics

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.mobile.potbelly.ui.checkout.addcredit.AddCreditViewModel
import com.selnonex.olopay.data.PaymentMethodParams
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testing.ViewModelKoin

/**
 * An event the checkout's add-card view model logs goes through the app's analytics facade and
 * Amplitude wrapper to the served Amplitude client, which uploads it, with the properties the app
 * set, to the "amplitude.serverUrl" address: a server on this machine that keeps what it receives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmplitudeAnalyticsTest {
    private val uploads = LinkedBlockingQueue<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/2/httpapi") { exchange ->
            uploads += exchange.requestBody.readBytes().decodeToString()
            val answer = """{"code":200}""".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop(0)
        System.clearProperty("amplitude.serverUrl")
    }

    @Test
    fun addPaymentMethodEventReachesAmplitudeWithTheAppsProperties() {
        ViewModelKoin.start()
        System.setProperty("amplitude.serverUrl", "http://127.0.0.1:${server.address.port}/2/httpapi")
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        PotbellyAmplitudeAnalytics.getInstance(owner.lifecycleScope)

        // The add-card sheet's "use card": the view model tokenises the card, then logs the event.
        AddCreditViewModel().apply {
            paymentMethodParams.value = PaymentMethodParams("4242424242424242", 12, 2030, "123", "60606")
            onBottomCtaClicked()
        }
        PotbellyAmplitudeAnalytics.amplitude!!.flush()

        var event: JSONObject? = null
        val deadline = System.currentTimeMillis() + 40_000
        while (event == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            // The event is logged once the card is tokenised, which may come after a flush: flush again.
            val body = uploads.poll(250, TimeUnit.MILLISECONDS)
            if (body == null) {
                PotbellyAmplitudeAnalytics.amplitude!!.flush()
                continue
            }
            val events = JSONObject(body).getJSONArray("events")
            event = (0 until events.length()).map { events.getJSONObject(it) }
                .firstOrNull { it.getString("event_type") == "add_payment_method" }
            if (event == null) PotbellyAmplitudeAnalytics.amplitude!!.flush()
        }

        assertNotNull("no add_payment_method upload", event)
        val properties = event!!.getJSONObject("event_properties")
        assertEquals("/checkout", properties.getString("destination"))
        assertEquals("use card", properties.getString("destination_text"))
        assertEquals("credit card", properties.getString("payment_method"))
    }
}
