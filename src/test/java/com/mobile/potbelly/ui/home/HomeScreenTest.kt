package com.mobile.potbelly.ui.home

import com.mobile.potbelly.R
import com.mobile.potbelly.ui.account.FromTheStart
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Home from the app's start against the stand-ins: a guest sees the guest home; the side menu's
 * sign in opens the sign-in screen, and back from it shows the side menu again; once signed in
 * there, Home shows the coins the server holds for the user. Both homes show the promotion of the
 * server's dashboard config.
 */
class HomeScreenTest : FromTheStart() {

    /** The header of the stand-in's home promotion (content.json). */
    private val promotion = "Earn coins, get a free cookie"

    private fun awaitPromotion() = await { probe.texts().firstOrNull { it == promotion } }

    @Test
    fun aGuestSignsInFromTheSideMenuAndHomeShowsHerCoins() {
        assertTrue(probe.texts().toString(), text(R.string.order_as_guest).uppercase() in probe.texts())
        awaitPromotion()

        click("hamburger_menu")
        click("sign_in_button")
        awaitTag("sign_in_email")
        back()
        awaitTag("join_now_button")
        pass(1000)
        assertTrue(probe.texts().toString(), probe.findByTag("sign_in_email").isEmpty())

        back()
        awaitTag("guest_home_container")
        signIn()
        awaitTag("authenticated_home_container")
        await { probe.texts().firstOrNull { it.startsWith(text(R.string.you_have)) && "120" in it } }
        assertTrue(probe.findByTag("guest_home_container").isEmpty())
        awaitPromotion()
    }
}
