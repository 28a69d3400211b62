package com.mobile.potbelly.ui.perk

import com.mobile.potbelly.ui.account.FromTheStart
import org.junit.Test
import testing.OrderFromStart

/**
 * A reward applied from Perks (job 11) from the app's start: the stand-in's member whose wallet
 * holds the Free cookie signs in, sets up a pickup order and puts a cookie ($1.99, $2.20 with tax)
 * in her bag. Apply on Perks' offers tab opens the bag with the reward on her basket (total $0.00);
 * back on the offers tab the card shows applied, and Remove takes the reward off the basket, so
 * the bag's total is $2.20 again.
 */
class ValidateRewardsTest : FromTheStart() {

    @Test
    fun aMemberAppliesHerRewardFromPerksAndRemovesIt() {
        signIn(email = "mary@example.com")
        awaitTag("authenticated_profile")
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        OrderFromStart.addCookie(probe, then = "Go to bag")
        bagShows(total = "$2.20")
        back()

        probe.click(await { probe.findByText("Perks").firstOrNull() })
        click("offers_text")
        click("loyalty_card2_button")
        bagShows(total = "$0.00")

        back()
        click("offers_text")
        click("loyalty_card2_remove_button")
        awaitTag("loyalty_card2_button")
        click("bag_button_icon")
        bagShows(total = "$2.20")
    }

    /** Waits for the bag's totals: the cookie's subtotal and [total] (a bag not loaded yet shows $0.00 for both). */
    private fun bagShows(total: String) = await { probe.texts().joinToString().takeIf { "Subtotal, $1.99, Total, $total" in it } }
}
