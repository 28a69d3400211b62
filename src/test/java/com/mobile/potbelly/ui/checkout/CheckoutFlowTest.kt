package com.mobile.potbelly.ui.checkout

import com.mobile.potbelly.compose.R
import com.mobile.potbelly.ui.account.FromTheStart
import com.mobile.potbelly.utils.analytics.PotbellyAmplitudeAnalytics
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import testing.CheckoutFromStart
import testing.OrderFromStart
import testing.OrderFromStart.fill

/**
 * Checkout and its analytics, from the app's start: a guest's two cookies ($4.41) at
 * checkout after the contact info sheet; a gift card with a wrong PIN is refused, with its PIN its
 * $2.50 pays part, a card pays the rest (the ordering stand-in takes payments only when they add
 * up to the total), and the order's confirmation shows its items and total; its View Receipt shows the guest's order
 * (a line, the total), whose Order again fills a new bag at the shop with its lines. The card's "add payment method" event
 * reaches Amplitude's upload ("amplitude.serverUrl": a server here that keeps what it receives). The
 * confirmation's close leads Home.
 */
class CheckoutFlowTest : FromTheStart() {

    companion object {
        private val uploads = CopyOnWriteArrayList<JSONObject>()
        private val amplitude = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/2/httpapi") { exchange ->
                val events = JSONObject(exchange.requestBody.readBytes().decodeToString()).getJSONArray("events")
                (0 until events.length()).forEach { uploads += events.getJSONObject(it) }
                val answer = """{"code":200}""".toByteArray()
                exchange.sendResponseHeaders(200, answer.size.toLong())
                exchange.responseBody.use { it.write(answer) }
            }
            start()
        }

        @JvmStatic
        @BeforeClass
        fun pointAmplitudeHere() {
            System.setProperty("amplitude.serverUrl", "http://127.0.0.1:${amplitude.address.port}/2/httpapi")
        }

        @JvmStatic
        @AfterClass
        fun stopAmplitude() {
            amplitude.stop(0)
            System.clearProperty("amplitude.serverUrl")
        }
    }

    private fun addGiftCard(pin: String) {
        fill(probe, "add_gift_card_pin", pin)
        probe.click(probe.findByText(text(R.string.add_gift_card)).last())
    }

    @Test
    fun aGiftCardPaysPartACardTheRestAndTheOrderIsPlaced() {
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        CheckoutFromStart.guestAtCheckout(probe, cookies = 2)
        assertTrue(probe.texts().toString(), "$4.41" in probe.texts())

        click("checkout_add_gift_card")
        fill(probe, "add_gift_card_card_number", "6006490000000000")
        addGiftCard("9999")
        await {
            probe.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Warning Icon") }
        }
        addGiftCard("0000")
        val addPayment = awaitTag("checkout_add_payment_method")
        assertTrue(probe.texts().toString(), probe.texts().containsAll(listOf("Card ending in 0000", "$2.50")))
        probe.click(addPayment)

        CheckoutFromStart.payByCard(probe)
        click("checkout_place_order")
        awaitTag("order_total_amount")
        val itemsLine = probe.activity.resources.getQuantityString(R.plurals.order_confirmation_items_count, 2, 2)
        assertTrue(probe.texts().toString(), probe.texts().containsAll(listOf(itemsLine, "Chocolate Chip Cookie", "$4.41")))

        probe.click("View Receipt") // the guest's receipt, as the stand-in holds the order; Order again makes a bag of it
        fun shown(tag: String) = awaitTag(tag).config.getOrNull(SemanticsProperties.Text)?.joinToString()
        assertEquals(listOf("2", "Chocolate Chip Cookie"), listOf("receipt_item_0_number", "receipt_item_0_name").map(::shown))
        probe.nodes().mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy) }.forEach { it.action?.invoke(0f, 10_000f) }
        assertEquals("$4.41", shown("receipt_total_value")) // at the receipt's end
        click("order_again_button")
        await { probe.texts().joinToString().takeIf { "Wacker Drive, CHANGE, Chocolate Chip Cookie, $3.98" in it && "Total, $4.41" in it } }
        back() // the bag, then the receipt
        back()
        awaitTag("order_total_amount")

        // The gift card's and the card's "add payment method", as the app logged them.
        val added = await {
            PotbellyAmplitudeAnalytics.amplitude?.flush()
            uploads.filter { it.getString("event_type") == "add_payment_method" }.map { it.getJSONObject("event_properties") }
                .takeIf { events -> events.any { it.getString("payment_method") == "credit card" } }
        }
        assertEquals(listOf("gift card", "credit card"), added.map { it.getString("payment_method") }.distinct())
        assertTrue(added.all { it.getString("destination") == "/checkout" })

        click("close_button") // the placed order's bag, menu and setup are done: Home shows, with the order's drawer
        awaitTag("guest_home_container")
        awaitTag("order_status_drawer_cta_button")
    }
}
