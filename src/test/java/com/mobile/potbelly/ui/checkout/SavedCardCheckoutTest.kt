package com.mobile.potbelly.ui.checkout

import com.mobile.potbelly.ui.account.FromTheStart
import org.junit.Test
import testing.CheckoutFromStart
import testing.OrderFromStart

/**
 * A card saved at checkout (job 9), from the app's start: the stand-in's member signs in, pays her
 * cookie with a new card whose expiry she types as 07/31 and keeps "Save card for future use" on;
 * at her next checkout the saved card is her payment, with its own expiry.
 */
class SavedCardCheckoutTest : FromTheStart() {

    @Test
    fun aCardSavedAtCheckoutShowsItsOwnExpiryAtTheNextCheckout() {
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

        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        probe.click("Sides & Cookies")
        // Her recent order, on the menu's For you, names the cookie too until the pager leaves it.
        probe.click(await { probe.findByText("Chocolate Chip Cookie").singleOrNull() })
        click("add_to_bag_button_button")
        click("bag_button_icon")
        probe.click(await { probe.findByText("Checkout").firstOrNull() })
        await { probe.findByText("Expires 07/31").firstOrNull() }
    }
}
