package com.mobile.potbelly.compose.perk.status

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.mobile.potbelly.ui.account.FromTheStart
import com.mobile.potbelly.ui.perk.shownText
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The perks status (job 11) from the app's start: the stand-in's member with 2,500 coins this year,
 * signed in, opens Perks and its status tab, which shows the Pro badge, her annual coins and the way
 * to Boss.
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
    }
}
