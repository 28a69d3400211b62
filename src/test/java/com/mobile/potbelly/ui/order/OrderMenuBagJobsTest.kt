package com.mobile.potbelly.ui.order

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.service.api.CartApi
import com.mobile.potbelly.ui.account.FromTheStart
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import testing.OrderFromStart

/**
 * The bag (job 8) from the menu: a cookie added from its customisation goes to the bag from the
 * upsell; the bag's plus makes two, with the subtotal and the taxed total summed, and the basket at
 * the stand-in holds them.
 */
@Config(qualifiers = "w400dp-h2000dp")
class OrderMenuBagJobsTest : FromTheStart() {

    @Test
    fun aCookieAddedGoesToTheBagWhosePlusAddsAnotherWithTheTotals() {
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        OrderFromStart.addCookie(probe, then = "Go to bag")
        val plus = await {
            probe.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Chocolate Chip Cookie +") == true }
        }
        probe.click(plus)
        // Two cookies: the subtotal 3.98, the total with the restaurant's 10.75% tax 4.41.
        await { probe.texts().takeIf { "2" in it && "$3.98" in it && "$4.41" in it } }
        val basketId = GlobalContext.get().get<SharedBasketViewModel>().basket!!.id
        val basket = runBlocking { GlobalContext.get().get<CartApi>().retrieve(basketId).getOrThrow() }
        assertEquals(2, basket.products.single().quantity)
        assertEquals(3.98, basket.subtotal, 0.001)
    }
}
