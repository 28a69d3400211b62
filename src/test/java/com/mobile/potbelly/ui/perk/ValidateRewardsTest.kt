package com.mobile.potbelly.ui.perk

import com.mobile.potbelly.ui.account.FromTheStart
import org.junit.Test
import org.robolectric.annotation.Config
import testing.OrderFromStart

/**
 * A reward applied from Perks, then removed and applied again in the bag, from the
 * app's start: the stand-in's member whose wallet holds the Free cookie signs in, sets up a pickup
 * order and puts a cookie ($1.99, $2.20 with tax) in her bag. Apply on Perks' offers tab opens the
 * bag with the reward on her basket (total $0.00); the bag's rewards show the cookie's card
 * applied, its Remove takes the reward off the basket (total $2.20 again) and its Apply puts it
 * back (total $0.00).
 */
@Config(qualifiers = "w400dp-h2000dp")
class ValidateRewardsTest : FromTheStart() {

    @Test
    fun aMemberAppliesHerRewardFromPerksAndRemovesAndReappliesItInHerBag() {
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

        click("cart_rewards_header")
        click("cart_loyalty_card_remove_button")
        bagShows(total = "$2.20")
        click("cart_loyalty_card_button")
        bagShows(total = "$0.00")
    }
}
