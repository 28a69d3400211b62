package com.mobile.potbelly.ui.perk

import com.mobile.potbelly.compose.R
import com.mobile.potbelly.ui.account.FromTheStart
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The rewards store from the app's start: the stand-in's member, signed in, buys the store's
 * cookie on Perks with her coins; it lands in her wallet, expiring 30 days on, and the coins it took
 * leave the balance that Perks and Home show (120 → 70). Redeemed online from the wallet with no bag
 * yet, the reward waits while the order is set up.
 */
class PerksFlowTest : FromTheStart() {

    @Test
    fun aMemberBuysARewardWithHerCoinsAndHerBalanceDrops() {
        signIn()
        probe.click(await { probe.findByText("Perks").firstOrNull() })
        assertEquals("120 ", awaitTag("coins_balance_number").shownText())

        probe.click(await { probe.findByText("Free cookie").firstOrNull() })
        click("reward_bottom_sheet_redeem_online_button")
        val expires = LocalDate.now().plusDays(30).format(DateTimeFormatter.ofPattern("MM/dd"))
        assertEquals("Expires $expires", awaitTag("available_reward_Free cookie_0_reward_expiration_date").shownText())
        await { probe.findByTag("coins_balance_number").firstOrNull()?.takeIf { it.shownText() == "70 " } }
        probe.click("Home")
        await { probe.findByText(" 70 ", substring = true).firstOrNull() }

        probe.click("Perks")
        click("available_reward_Free cookie_0")
        click("reward_bottom_sheet_redeem_online_button")
        await { probe.texts().firstOrNull { it.equals(text(R.string.order_details), ignoreCase = true) } }
    }
}
