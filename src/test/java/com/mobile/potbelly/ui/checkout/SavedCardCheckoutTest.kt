package com.mobile.potbelly.ui.checkout

import com.google.gson.JsonParser
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.ui.account.FromTheStart
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import stubs.server.StandIns
import testing.CheckoutFromStart
import testing.OrderFromStart
import testing.OrderFromStart.fill

/**
 * A card saved at checkout, from the app's start: the stand-in's member signs in, pays her
 * cookie with a new card whose expiry she types as 07/31 and keeps "Save card for future use" on;
 * at her next checkout the saved card is her payment, with its own expiry. There, with a tip, her
 * gift card ($2.50) leaves some for the saved card, chosen as the second payment; with the tip taken
 * off, the gift card pays her cookie alone. At the next checkout what is left on the gift card pays
 * part of two cookies ($4.41) and the saved card the rest: the order is placed, and the stand-in's
 * order holds both payments. At the checkout after
 * that the spent gift card isn't offered again with its old balance, and entered again it shows
 * that nothing is left on it; a gift card ($25.00) that covers her cookie ($2.20) then pays it
 * alone: the confirmation shows the order, the stand-in's order holds the one gift card payment,
 * and the card has $22.80 left. Her bag of six cookies for delivery then gets the preselected 15% tip
 * at checkout; switched to pickup from the menu, the same bag's checkout shows no tip, and the
 * stand-in's order has none.
 */
@Config(qualifiers = "w400dp-h2000dp")
class SavedCardCheckoutTest : FromTheStart() {

    @Test
    fun aCardSavedAtCheckoutPaysWhatHerGiftCardLeavesAtTheNextCheckout() {
        signIn(email = "mary@example.com")
        await { probe.findByText("Hi, Mary").firstOrNull() }
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        OrderFromStart.addCookie(probe, "Go to bag")
        probe.click(await { probe.findByText("Checkout").firstOrNull() })
        CheckoutFromStart.payByCard(probe, expiry = "0731")
        click("checkout_place_order")
        awaitTag("order_total_amount")
        back()
        back()

        // Tomorrow's pickup offers tips: with 20% ($0.40) her gift card leaves $0.10 for the saved
        // card; with no tip it covers the cookie and pays alone. The stand-ins are this class's own,
        // so the order is their second.
        checkoutAgain(cookies = 1) { OrderFromStart.scheduleTomorrow(probe, 11, pm = false) }
        probe.click(text(R.string.checkout_tip_twenty_percent))
        splitWithSavedCard("Remaining balance $0.10")
        probe.click(text(R.string.checkout_tip_none))
        await { probe.findByText("Place order – $2.20").firstOrNull()?.takeIf { probe.findByText("Remaining balance", substring = true).isEmpty() } }
        click("checkout_place_order")
        awaitTag("order_total_amount")
        assertEquals(listOf("storedvalue" to 2.2), payments(10002))
        back()
        back()

        // The $0.30 left on her gift card pays part of two cookies ($4.41), the saved card the rest.
        checkoutAgain(cookies = 2)
        splitWithSavedCard("Remaining balance $4.11")
        click("checkout_place_order")
        awaitTag("order_total_amount")
        assertEquals(listOf("storedvalue" to 0.3, "billingaccount" to 4.11), payments(10003))
        back()
        back()

        // At her next checkout the spent gift card is not offered with its old balance; entered
        // again, it shows what is left on it. A gift card that covers the cookie pays it alone.
        checkoutAgain(cookies = 1)
        assertEquals(emptyList<String>(), probe.texts().filter { "0000" in it })
        addGiftCard()
        await { probe.findByText(text(R.string.gift_card_balance_zero)).firstOrNull() }
        fill(probe, "add_gift_card_card_number", "6006491234567890")
        fill(probe, "add_gift_card_pin", "1234")
        probe.click(probe.findByText(text(R.string.add_gift_card)).last())
        click("checkout_place_order")
        awaitTag("order_total_amount")
        assertTrue(probe.texts().toString(), probe.texts().containsAll(listOf("Chocolate Chip Cookie", "$2.20")))
        assertEquals(listOf("storedvalue" to 2.2), payments(10004))
        // The gift card's balance, as another client looks it up (on a basket of its own).
        val basket = standIn("baskets/create", """{"vendorid":1001}""")!!["id"].asString
        val card = standIn("baskets/$basket/billingschemes/2/retrievebalance", """{"cardnumber":"6006491234567890","pin":"1234"}""")
        assertEquals(22.8, card!!["balance"].asDouble, 0.001)
        back()
        back()

        // Six cookies for delivery get the preselected 15% tip ($1.79); the same bag switched to
        // pickup from the menu takes none.
        checkoutAgain(cookies = 6) {
            click("order_type_cards_1")
            probe.click(await { probe.findByText("Search for a delivery address").firstOrNull() })
            fill(probe, "location_search_text_field", "200 W Adams")
            click("prediction_item_0")
        }
        await { probe.texts().joinToString().takeIf { "Tip, $1.79" in it } }
        back()
        back()
        click("change_button")
        click("order_type_cards_0")
        click("update_order_button")
        click("bag_button_icon")
        probe.click(await { probe.findByText("Checkout").firstOrNull() })
        await { probe.texts().joinToString().takeIf { "In Shop ASAP" in it && "Total, $13.22" in it } }
        assertFalse(probe.texts().toString(), "Tip" in probe.texts())
        click("checkout_place_order")
        awaitTag("order_total_amount")
        assertEquals(0.0, order(10005)["tip"].asDouble, 0.0)
    }

    /** The stand-in's order [id]. */
    private fun order(id: Int) = JsonParser.parseString(URL(StandIns.orderingBaseUrl() + "v1/orders/$id").readText()).asJsonObject

    /** The payments (method and amount) of the stand-in's order [id]. */
    private fun payments(id: Int) = order(id)["payments"]
        .asJsonArray.map { it.asJsonObject.let { p -> p["billingmethod"].asString to p["amount"].asDouble } }

    /** A new order of [cookies] cookies (pickup, or as the [time] step sets it up), to a checkout where her saved card is the payment. */
    private fun checkoutAgain(cookies: Int, time: () -> Unit = {}) {
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive", time = time)
        probe.click("Sides & Cookies")
        // Her recent order, on the menu's For you, names the cookie too until the pager leaves it.
        probe.click(await { probe.findByText("Chocolate Chip Cookie").singleOrNull() })
        repeat(cookies - 1) { click("plus_button") }
        click("add_to_bag_button_button")
        click("bag_button_icon")
        probe.click(await { probe.findByText("Checkout").firstOrNull() })
        await { probe.findByText("Expires 07/31").firstOrNull() }
    }

    /** Change → Add gift card with the data's spare gift card ($2.50). */
    private fun addGiftCard() {
        click("change_payment_button")
        click("checkout_add_gift_card")
        fill(probe, "add_gift_card_card_number", "6006490000000000")
        fill(probe, "add_gift_card_pin", "0000")
        probe.click(probe.findByText(text(R.string.add_gift_card)).last())
    }

    /** Her spare gift card pays part, and the saved card is chosen for the [remaining] balance. */
    private fun splitWithSavedCard(remaining: String) {
        addGiftCard()
        click("checkout_add_payment_method")
        probe.click(await { probe.findByText("Visa...4242").firstOrNull() })
        await { probe.findByText(remaining).firstOrNull() }
    }
}
