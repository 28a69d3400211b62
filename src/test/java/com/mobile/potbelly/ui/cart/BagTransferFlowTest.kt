package com.mobile.potbelly.ui.cart

import app.service.api.CartApi
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.ui.account.FromTheStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import testing.OrderFromStart

/**
 * A basket transfer that leaves a product behind: a guest's pickup bag at Wacker
 * Drive holds a cookie and an Italian Melt; from the bag's change, the order moves to Evanston,
 * which doesn't sell the melt. The basket is transferred there with the cookie alone, and the bag
 * names the melt as not available until the user dismisses it.
 */
@Config(qualifiers = "w400dp-h2000dp")
class BagTransferFlowTest : FromTheStart() {

    @Test
    fun aRestaurantChangeLeavesBehindWhatTheNewRestaurantDoesNotSellAndTheBagNamesIt() {
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        OrderFromStart.addCookie(probe, then = "Add more food")
        probe.click("Sandwiches")
        probe.click(await { probe.findByText("Italian Melt").firstOrNull() })
        await { probe.findByText("White").firstOrNull() }
        click("add_to_bag_button_button")
        await { probe.findByText("Added to your bag!").firstOrNull() }
        click("bag_button_icon")

        click("change_button")
        OrderFromStart.selectShop(probe, "The App Kitchen - Evanston", "Evanston")
        click("update_order_button")
        probe.click(await { probe.findByText(text(R.string.yes_change_selection)).firstOrNull() })

        awaitTag("cart_error_banner")
        await { probe.findByText(text(R.string.following_products_not_available) + "\nItalian Melt").firstOrNull() }
        await { probe.findByText("The App Kitchen - Evanston", substring = true).firstOrNull() }
        val basket = runBlocking {
            GlobalContext.get().get<CartApi>().retrieve(GlobalContext.get().get<SharedBasketViewModel>().basket!!.id).getOrThrow()
        }
        assertEquals(1003, basket.vendorId.intValue())
        assertEquals(listOf("Chocolate Chip Cookie"), basket.products.map { it.name })
        click("cart_error_dismiss")
        awaitGone("cart_error_banner")
    }
}
