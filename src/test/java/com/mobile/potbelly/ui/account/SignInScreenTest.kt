package com.mobile.potbelly.ui.account

import androidx.compose.ui.semantics.SemanticsProperties
import com.mobile.potbelly.R
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Sign in from the side menu against the ordering stand-in: a malformed email shows the code's
 * email error and leaves Sign in disabled, so it is not sent; a wrong password comes back as the
 * sign-in failure and the user stays a guest; the right one signs the user in and leads to the
 * signed-in Home.
 */
class SignInScreenTest : FromTheStart() {

    @Test
    fun aBadEmailOrPasswordDoesNotSignInAndTheRightOneDoes() {
        click("hamburger_menu")
        click("sign_in_button")
        awaitTag("sign_in_email")
        awaitGone("join_now_button")
        type("sign_in_email", "ada.example.com")
        type("sign_in_passwd", "Password1!")
        assertTrue(probe.texts().toString(), probe.findByText(text(R.string.email_error)).isNotEmpty())
        assertTrue(SemanticsProperties.Disabled in awaitTag("sign_in_button").config)
        pass(500)
        assertTrue(probe.findByText(text(R.string.oops_sign_in_failure)).isEmpty())
        assertTrue(probe.findByTag("sign_in_email").isNotEmpty())

        type("sign_in_email", "ada@example.com")
        type("sign_in_passwd", "wrong")
        assertTrue(probe.findByText(text(R.string.email_error)).isEmpty())
        click("sign_in_button")
        await { probe.findByText(text(R.string.oops_sign_in_failure)).firstOrNull() }
        assertTrue(probe.findByTag("sign_in_email").isNotEmpty())

        type("sign_in_passwd", "Password1!")
        click("sign_in_button")
        awaitTag("authenticated_home_container")
    }
}
