package com.mobile.potbelly.ui

import android.content.Intent
import android.net.Uri
import com.google.gson.JsonParser
import com.mobile.potbelly.R
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import com.mobile.potbelly.utils.analytics.PotbellyAmplitudeAnalytics
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.StandIns
import testing.AppStart
import testing.OrderFromStart
import testing.ShellStart
import testing.ShellStart.Companion.isSelected
import testing.ShellStart.Companion.settle

/**
 * Deep links: a marketing message's render link that arrives with the launch, before the
 * navigation exists, opens its screen (sign in) and its UTM values reach Amplitude; once the member
 * signs in there, app-scheme and render links, and a pickup SDK short link (followed to where it
 * redirects), open theirs while the app runs: her Profile, Order (no shop chosen yet), the menu route
 * (with no shop, no menu to load) and Home. Signed out, a guest's location link opens the menu of the
 * shop it names (its categories, its name in the header; a cookie added goes into a basket there at
 * the stand-in), and one naming no shop the menu's failure state.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityDeepLinkTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun pointTheAppAtTheStandIns() = ShellStart.pointTheAppAtTheStandIns()
    }

    private val shell = ShellStart()
    private val uploads = LinkedBlockingQueue<String>()
    /** Amplitude's upload address, and a short link that redirects to the app's home link. */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/2/httpapi") { exchange ->
            uploads += exchange.requestBody.readBytes().decodeToString()
            val answer = """{"code":200}""".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        createContext("/l/home") { exchange ->
            exchange.responseHeaders.add("Location", "shopapp://home")
            exchange.sendResponseHeaders(302, -1)
            exchange.close()
        }
        start()
    }
    private val serverUrl = "http://127.0.0.1:${server.address.port}"

    @Before
    fun startAsAndroidWould() {
        System.setProperty("amplitude.serverUrl", "$serverUrl/2/httpapi")
        AppStart.providers()
    }

    @After
    fun close() {
        shell.close()
        server.stop(0)
        System.clearProperty("amplitude.serverUrl")
    }

    @Test
    fun linksOpenTheirScreensBeforeAndAfterTheNavigationExists() {
        val probe = shell.launch(Intent(Intent.ACTION_VIEW, Uri.parse("render://content/sign-in?utm_source=newsletter&utm_campaign=spring")))
        settle(probe) { probe.findByTag("sign_up_button").isNotEmpty() }
        assertTrue(probe.texts().toString(), probe.findByTag("sign_up_button").isNotEmpty())
        val utm = identifiedUserProperties()
        assertEquals("newsletter", utm.getString("utm_source"))
        assertEquals("spring", utm.getString("utm_campaign"))

        OrderFromStart.fill(probe, "sign_in_email", "ada@example.com")
        OrderFromStart.fill(probe, "sign_in_passwd", "Password1!")
        probe.click(probe.findByTag("sign_in_button").first())
        settle(probe) { probe.findByTag("authenticated_home_container").isNotEmpty() }
        listOf(
            "shopapp://profile" to "my_account_button",
            "render://content/order?utm_source=push" to "find_a_location_button",
            "render://content/menu" to "menu_not_available",
            "eatery://order" to "find_a_location_button",
        ).forEach { (link, screen) ->
            shell.controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            settle(probe) { probe.findByTag(screen).isNotEmpty() }
            assertTrue("$link: ${probe.texts()}", probe.findByTag(screen).isNotEmpty())
        }

        shell.controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("$serverUrl/l/home")))
        settle(probe) { isSelected(probe, "Home") }
        assertTrue(probe.texts().toString(), isSelected(probe, "Home"))

        shell.controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://profile")))
        probe.click(OrderFromStart.await(probe, "Sign out") { probe.findByText(shell.activity.getString(R.string.sign_out).uppercase()).firstOrNull() })
        probe.click(shell.activity.getString(R.string.sign_out))
        OrderFromStart.await(probe, "a guest's profile") { probe.findByTag("join_now_button").firstOrNull() }
        // A guest again, with no shop: location links name a shop by its external reference.
        shell.controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://location/102")))
        OrderFromStart.await(probe, "the shop's menu") { probe.findByText("Sandwiches").firstOrNull() }
        assertTrue(probe.texts().toString(), "The App Kitchen - Madison Street" in probe.texts())
        OrderFromStart.addCookie(probe, then = "Add more food")
        val basketId = GlobalContext.get().get<SharedBasketViewModel>().basket!!.id
        val basket = JsonParser.parseString(URL(StandIns.orderingBaseUrl() + "v1/baskets/$basketId").readText()).asJsonObject
        assertEquals(1002, basket["vendorid"].asInt)
        assertEquals("Chocolate Chip Cookie", basket["products"].asJsonArray.single().asJsonObject["name"].asString)
        // A shop not found turns the menu shown into its failure state.
        shell.controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://location/999")))
        settle(probe) { probe.findByTag("menu_not_available").isNotEmpty() }
        assertTrue(probe.texts().toString(), probe.findByTag("menu_not_available").isNotEmpty())
    }

    /** The "$set" of the first identify Amplitude uploads that sets a UTM source. */
    private fun identifiedUserProperties(): JSONObject {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            PotbellyAmplitudeAnalytics.amplitude!!.flush()
            val body = uploads.poll(200, TimeUnit.MILLISECONDS) ?: continue
            val events = JSONObject(body).getJSONArray("events")
            (0 until events.length()).map { events.getJSONObject(it) }
                .filter { it.getString("event_type") == "\$identify" }
                .mapNotNull { it.optJSONObject("user_properties")?.optJSONObject("\$set") }
                .firstOrNull { it.has("utm_source") }
                ?.let { return it }
        }
        throw AssertionError("no identify with UTM values uploaded")
    }
}
