package com.mobile.potbelly.ui.account

import androidx.compose.ui.semantics.Role
import com.mobile.potbelly.R
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The Scan tab: a guest is offered to join; once signed in from the side menu, the user sees her
 * card's phone number and the QR code of her card drawn.
 */
class ScanScreenTest : FromTheStart() {

    @Test
    fun aGuestIsOfferedToJoinAndASignedInUserSeesHerCode() {
        probe.click(text(R.string.scan))
        awaitTag("scan_guest_screen")

        probe.click(text(R.string.home))
        signIn()
        awaitTag("authenticated_home_container")
        probe.click(text(R.string.scan))
        await { probe.findByText("(312)555-0199", substring = true).firstOrNull() }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        await { all(awaitTag("qr_code")).firstOrNull { it.config.getOrNull(SemanticsProperties.Role) == Role.Image } }
    }
}
