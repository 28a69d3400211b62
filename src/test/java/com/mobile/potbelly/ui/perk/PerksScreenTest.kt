package com.mobile.potbelly.ui.perk

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.mobile.potbelly.ui.account.FromTheStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The text a node shows. */
internal fun SemanticsNode.shownText(): String = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

/**
 * The perks screen from the app's start: a guest's Perks offers sign-in; the stand-in's
 * member signs in there and is back on Perks, which shows her coins, her tier and the rewards store
 * with its prices.
 */
class PerksScreenTest : FromTheStart() {

    @Test
    fun aGuestSignsInFromPerksAndSeesHerCoinsTierAndTheStore() {
        probe.click("Perks")
        click("header_sign_in_button")
        type("sign_in_email", "ada@example.com")
        type("sign_in_passwd", "Password1!")
        click("sign_in_button")

        fun shown(tag: String) = awaitTag(tag).shownText()
        assertEquals("120 ", shown("coins_balance_number"))
        assertTrue(shown("tier_level_text"), "Rookie" in shown("tier_level_text"))
        assertEquals("Free cookie", shown("coin_rewards_item_card_group_0_card_0_item_label"))
        assertTrue(shown("coin_rewards_item_card_group_0_card_0_item_price"), "50" in shown("coin_rewards_item_card_group_0_card_0_item_price"))
    }
}
