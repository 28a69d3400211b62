package com.mobile.potbelly.ui.cart

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.mobile.potbelly.ui.account.FromTheStart
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.annotation.Config
import testing.OrderFromStart

/**
 * The bag's error: a guest's cookie runs out at the restaurant while it is in the bag (the
 * menu's owner takes it off the stand-in's menu); the bag's plus is refused by the ordering API, and
 * the bag says why, naming the cookie, until the user dismisses it.
 */
@Config(qualifiers = "w400dp-h2000dp")
class BagErrorFlowTest : FromTheStart() {

    @Test
    fun aChangeTheOrderingApiRefusesIsToldInTheBagUntilDismissed() {
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        OrderFromStart.addCookie(probe, then = "Go to bag")
        val plus = await {
            probe.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Chocolate Chip Cookie +") == true }
        }
        assertNotNull(standIn("restaurants/1001/unavailableproducts", """{"productid":2201}"""))
        probe.click(plus)
        awaitTag("cart_error_banner")
        await { probe.findByText("Chocolate Chip Cookie is not available at this restaurant.", substring = true).firstOrNull() }
        click("cart_error_dismiss")
        awaitGone("cart_error_banner")
    }
}
