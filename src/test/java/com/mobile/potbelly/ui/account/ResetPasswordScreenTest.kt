package com.mobile.potbelly.ui.account

import com.mobile.potbelly.R
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Reset password from the sign-in screen against the ordering stand-in: a malformed email shows the
 * code's email error and is not sent; a valid one is sent and the confirmation shows; back to sign
 * in leads to the sign-in screen, which stays.
 */
class ResetPasswordScreenTest : FromTheStart() {

    @Test
    fun aValidEmailIsSentAndTheConfirmationLeadsBackToSignIn() {
        click("hamburger_menu")
        click("sign_in_button")
        click("reset_password_button")
        type("reset_password_email_field", "ada.example.com")
        assertTrue(probe.texts().toString(), probe.findByText(text(R.string.email_error)).isNotEmpty())
        click("recovery_email_button")
        pass(500)
        assertTrue(probe.findByTag("check_your_inbox_title").isEmpty())

        type("reset_password_email_field", "ada@example.com")
        assertTrue(probe.findByText(text(R.string.email_error)).isEmpty())
        click("recovery_email_button")
        awaitTag("check_your_inbox_title")

        click("back_to_sign_in_button")
        awaitTag("sign_in_email")
        pass(1000)
        assertTrue(probe.findByTag("reset_password_email_field").isEmpty())
    }
}
