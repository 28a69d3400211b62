package com.mobile.potbelly.ui.order

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.mobile.potbelly.ui.account.FromTheStart
import org.junit.Test
import org.robolectric.annotation.Config
import testing.OrderFromStart

/**
 * The top bar's bag: once the order setup's basket holds the menu's cookie, the bag icon
 * opens the bag with it, as the basket the bag took is the ongoing order (not the order setup again).
 */
@Config(qualifiers = "w400dp-h2000dp")
class BagIconFlowTest : FromTheStart() {

    @Test
    fun theBagIconOpensTheBagItsBasketFilled() {
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        OrderFromStart.addCookie(probe, then = "Add more food")
        click("bag_button_icon")
        await { probe.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Chocolate Chip Cookie +") == true } }
    }
}
