package com.mobile.potbelly.ui.order

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.service.api.CartApi
import com.mobile.potbelly.R
import com.mobile.potbelly.ui.account.FromTheStart
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import testing.OrderFromStart

/**
 * The bag from the menu: a cookie added from its customisation goes to the bag from the
 * upsell; the bag's plus makes two, with the subtotal and the taxed total summed, and the basket at
 * the stand-in holds them. With Chips added too, the top bar's "Clear bag" asks first: Cancel keeps both
 * products, Clear bag empties the bag, the stand-in's basket for it empty at the same shop with the same handoff.
 */
@Config(qualifiers = "w400dp-h2000dp")
class OrderMenuBagFlowTest : FromTheStart() {

    @Test
    fun aCookieAddedGoesToTheBagWhosePlusAddsAnotherWithTheTotalsAndClearBagEmptiesIt() {
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        OrderFromStart.addCookie(probe, then = "Go to bag")
        fun plus() = probe.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Chocolate Chip Cookie +") == true }
        probe.click(await { plus() })
        // Two cookies: the subtotal 3.98, the total with the restaurant's 10.75% tax 4.41.
        await { probe.texts().takeIf { "2" in it && "$3.98" in it && "$4.41" in it } }
        val basketId = GlobalContext.get().get<SharedBasketViewModel>().basket!!.id
        val basket = runBlocking { GlobalContext.get().get<CartApi>().retrieve(basketId).getOrThrow() }
        assertEquals(2, basket.products.single().quantity)
        assertEquals(3.98, basket.subtotal, 0.001)

        // A second product: Add more items → Chips → Add to bag → the bag's icon.
        probe.click(await { probe.findByText("Add more items").firstOrNull() })
        probe.click(await { probe.findByText("Chips").firstOrNull() })
        probe.click(awaitTag("add_to_bag_button_button"))
        click("bag_button_icon")
        fun bothShow() = plus() != null && "Chips" in probe.texts()
        await { bothShow().takeIf { it } }

        val question = text(R.string.cart_drawer_clear_bag_dialog_message).uppercase()
        fun askToClear() {
            click("clear_bag_button")
            await { probe.texts().takeIf { question in it && text(R.string.clear_bag) in it && text(R.string.cta_cancel) in it } }
        }
        askToClear()
        probe.click(probe.findByText(text(R.string.cta_cancel)).single())
        awaitGone("dialog_title")
        assertEquals(2, runBlocking { GlobalContext.get().get<CartApi>().retrieve(basketId).getOrThrow() }.products.size)
        assertTrue(bothShow())

        askToClear()
        probe.click(probe.findByText(text(R.string.clear_bag)).single())
        val cleared = await { GlobalContext.get().get<SharedBasketViewModel>().basket?.takeIf { it.id != basketId } }
        await { (plus() == null && question !in probe.texts()).takeIf { it } }
        val emptied = runBlocking { GlobalContext.get().get<CartApi>().retrieve(cleared.id).getOrThrow() }
        assertEquals(emptyList<Any>(), emptied.products)
        assertEquals(basket.vendorId, emptied.vendorId)
        assertEquals(basket.deliveryMode, emptied.deliveryMode)
    }
}
