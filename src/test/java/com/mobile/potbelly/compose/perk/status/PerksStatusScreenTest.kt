package com.mobile.potbelly.compose.perk.status

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.mobile.potbelly.R
import com.mobile.potbelly.ui.account.FromTheStart
import com.mobile.potbelly.ui.perk.shownText
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.CheckoutFromStart
import testing.OrderFromStart

/**
 * The perks status from the app's start: the stand-in's member with 2,500 coins this year,
 * signed in, opens Perks and its status tab, which shows the Pro badge, her annual coins and the way
 * to Boss. Her pickup order of three cookies ($5.97) then earns the Pro's 11 coins for each of its
 * 5 whole dollars: signed out and in again, she sees 2555 coins on Home.
 */
class PerksStatusScreenTest : FromTheStart() {

    @Test
    fun theStatusTabShowsTheMembersTierAndAnnualCoins() {
        signIn(email = "joan@example.com")
        probe.click(await { probe.findByText("Perks").firstOrNull() })
        // The tabs' texts are tagged after their titles ("..._text").
        probe.click(await { probe.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag)?.let { tag -> "status" in tag && tag.endsWith("_text") } == true } })

        val badge = awaitTag("tier_level_image").config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().joinToString()
        assertTrue(badge, "Pro" in badge)
        val annualCoins = awaitTag("coins_spent_text").shownText()
        assertTrue(annualCoins, "2500" in annualCoins)
        val levelUp = awaitTag("level_up_text").shownText()
        assertTrue(levelUp, "Boss" in levelUp)

        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        probe.click("Sides & Cookies")
        probe.click(await { probe.findByText("Chocolate Chip Cookie").firstOrNull() })
        repeat(2) { click("plus_button") }
        click("add_to_bag_button_button")
        click("go_to_bag_button")
        probe.click(await { probe.findByText("Checkout").firstOrNull() })
        CheckoutFromStart.payByCard(probe)
        click("checkout_place_order")
        awaitTag("order_total_amount")
        back()
        back()
        // Home keeps the balance stored at sign-in (its token refresh is cached for 28 minutes):
        // signed in again, she sees the new one.
        click("authenticated_profile")
        probe.click(text(R.string.sign_out).uppercase())
        probe.click(text(R.string.sign_out))
        awaitTag("join_now_button")
        back()
        signIn(email = "joan@example.com")
        await { probe.texts().firstOrNull { it.startsWith(text(R.string.you_have)) && " 2555 " in it } }
    }
}
