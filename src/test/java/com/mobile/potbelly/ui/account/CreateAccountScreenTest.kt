package com.mobile.potbelly.ui.account

import com.mobile.potbelly.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Join now from the side menu against the ordering stand-in: a malformed email shows the code's
 * email error; a filled form creates the account on the stand-in, signs the user in and leads to
 * the signed-in Home.
 */
class CreateAccountScreenTest : FromTheStart() {

    @Test
    fun aNewEmailCreatesTheAccountAndSignsIn() {
        click("hamburger_menu")
        click("join_now_button")
        type("signup_first_name", "Grace")
        type("signup_last_name", "Hopper")
        type("signup_email", "grace.example.com")
        type("signup_phone_number", "3125550123")
        assertTrue(probe.texts().toString(), probe.findByText(text(R.string.email_error)).isNotEmpty())

        type("signup_email", "grace@example.com")
        type("signup_passwd_passwd", "Str0ng!Password")
        type("signup_confirm_passwd", "Str0ng!Password")
        assertTrue(probe.findByText(text(R.string.email_error)).isEmpty())
        click("create_account_button")

        awaitTag("authenticated_home_container")
        assertNotNull(standIn("signin/mobile", """{"email":"grace@example.com","password":"Str0ng!Password"}"""))
    }

    @Test
    fun aPasswordTypedAfterItsConfirmationWithATrailingSpaceStillCreatesTheAccount() {
        click("hamburger_menu")
        click("join_now_button")
        type("signup_first_name", "Alan")
        type("signup_last_name", "Turing")
        type("signup_email", "alan@example.com")
        type("signup_phone_number", "3125550124")
        type("signup_confirm_passwd", "Str0ng!Password ")
        type("signup_passwd_passwd", "Str0ng!Password")
        click("create_account_button")

        awaitTag("authenticated_home_container")
    }
}
