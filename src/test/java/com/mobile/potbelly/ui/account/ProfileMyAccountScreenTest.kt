package com.mobile.potbelly.ui.account

import android.content.Intent
import com.mobile.potbelly.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/**
 * The profile of a user signed in from the side menu, against the ordering stand-in: my account
 * shows her profile; a changed password and an updated first name reach the stand-in, and Home
 * greets her by the new name; the profile's Delete Account link (from the content server) opens in
 * the browser; sign-out signs her out, and the guest's side menu leaves that link out.
 */
class ProfileMyAccountScreenTest : FromTheStart() {

    @Test
    fun myAccountUpdatesTheProfileAndSignOutSignsOut() {
        openProfile()
        click("my_account_button")
        await { probe.findByText("Ada").firstOrNull() }
        assertTrue(probe.texts().toString(), "Lovelace" in probe.texts() && probe.texts().any { "12/10" in it })

        click("change_password_button")
        type("change_passwd_passwd", "N3w!Password99")
        type("change_passwd_confirm_passwd", "N3w!Password99")
        click("apply_button")
        awaitGone("apply_button")
        type("my_account_first_name", "Augusta")
        click("save_updates_button")
        await { probe.findByText(text(R.string.profile_my_account_updated_successfully)).firstOrNull() }

        back()
        back()
        await { probe.findByText(probe.activity.getString(R.string.greeting_title, "Augusta")).firstOrNull() }
        click("authenticated_profile")
        click("delete_account_button")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val opened = generateSequence { app.nextStartedActivity }.map { it.action to it.dataString }.toList()
        assertTrue(opened.toString(), Intent.ACTION_VIEW to "https://privacy.example/request" in opened)

        probe.click(text(R.string.sign_out).uppercase())
        probe.click(text(R.string.sign_out))
        awaitTag("join_now_button")
        awaitGone("delete_account_button")
        awaitTag("gift_cards_button")
        assertTrue(probe.findByText("Delete Account").isEmpty())
        assertNull(standIn("signin/mobile", """{"email":"ada@example.com","password":"Password1!"}"""))
        val signIn = standIn("signin/mobile", """{"email":"ada@example.com","password":"N3w!Password99"}""")
        assertEquals("Augusta", signIn!!["firstname"].asString)
    }
}
