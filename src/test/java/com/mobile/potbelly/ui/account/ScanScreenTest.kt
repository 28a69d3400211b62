package com.mobile.potbelly.ui.account

import androidx.compose.ui.semantics.Role
import com.mobile.potbelly.R
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The Scan tab: a guest is offered to join; Join perks opens the form, and back from it the join view
 * stays. Signed in from the join view's Sign in, the user is back on Scan, which shows her card's phone
 * number and the QR code of her card drawn, and stays there.
 */
class ScanScreenTest : FromTheStart() {

    @Test
    fun aGuestIsOfferedToJoinAndASignedInUserSeesHerCode() {
        probe.click(text(R.string.scan))
        click("join_perks_button")
        awaitTag("signup_passwd_passwd")
        back()
        awaitGone("signup_passwd_passwd")
        pass(1500)
        assertTrue(probe.findByTag("signup_passwd_passwd").isEmpty())

        click("sign_in_button")
        awaitGone("scan_guest_screen")
        type("sign_in_email", "ada@example.com")
        type("sign_in_passwd", "Password1!")
        click("sign_in_button")
        await { probe.findByText("(312)555-0199", substring = true).firstOrNull() }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        await { all(awaitTag("qr_code")).firstOrNull { it.config.getOrNull(SemanticsProperties.Role) == Role.Image } }
        pass(1500)
        assertTrue(probe.findByTag("sign_in_email").isEmpty())
        assertTrue(probe.findByText("(312)555-0199", substring = true).isNotEmpty())
    }
}
