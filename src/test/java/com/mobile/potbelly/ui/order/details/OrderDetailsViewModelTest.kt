package com.mobile.potbelly.ui.order.details

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.service.api.CartApi
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.ui.account.FromTheStart
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import java.time.format.DateTimeFormatter
import testing.OrderFromStart
import testing.OrderFromStart.fill

/**
 * The order setup's delivery rules, from the app's start: an address outside every restaurant's
 * delivery area gets the no-delivery message and no basket, as does one inside an area at an hour
 * its restaurant is closed; at an open hour it makes a delivery basket at that restaurant to that
 * address (its street, city and ZIP) with that time wanted, and the menu's header shows the street.
 */
@Config(qualifiers = "w400dp-h2000dp")
class OrderDetailsViewModelTest : FromTheStart() {

    /** An address typed in the delivery field and its suggestion chosen, then continue. */
    private fun deliverTo(typed: String, suggested: String) {
        fill(probe, "location_search_text_field", typed)
        probe.click(await { probe.findByText(suggested, substring = true).firstOrNull() })
        probe.click(await { probe.findByText("Continue to menu").firstOrNull() })
    }

    @Test
    fun outsideEveryDeliveryAreaTheMessageShowsInsideOneTheBasketDeliversAtTheTimeChosen() {
        probe.click("Order")
        click("find_a_location_button")
        probe.click(await { probe.findByText(text(R.string.delivery)).firstOrNull() })

        deliverTo("2100 N Lincoln", "2100 N Lincoln Ave, Chicago, IL 60614")
        await { probe.findByText(text(R.string.no_delivery_services_available_title)).firstOrNull() }
        assertNull(GlobalContext.get().get<SharedBasketViewModel>().basket)

        // Once that message has gone: an address inside Wacker Drive's area, tomorrow at 4 AM
        // (Wacker Drive opens at 7), gets the message that says why, and no basket.
        pass(9_000)
        await { (text(R.string.no_delivery_services_available) !in probe.texts()).takeIf { it } }
        probe.click(probe.findByTag("change_button").first())
        fill(probe, "location_search_text_field", "233 S Wacker")
        probe.click(await { probe.findByText("233 S Wacker Dr, Chicago, IL 60606", substring = true).firstOrNull() })
        OrderFromStart.scheduleTomorrow(probe, 4, pm = false)
        probe.click(await { probe.findByText("Continue to menu").firstOrNull() })
        await { (text(R.string.no_delivery_services_available) in probe.texts()).takeIf { it } }
        assertNull(GlobalContext.get().get<SharedBasketViewModel>().basket)

        // The same address tomorrow at 11 AM.
        val wanted = OrderFromStart.scheduleTomorrow(probe, 11, pm = false)
        probe.click(await { probe.findByText("Continue to menu").firstOrNull() })
        await { probe.findByText("Sandwiches").firstOrNull() }

        val bag = GlobalContext.get().get<SharedBasketViewModel>().basket!!
        val basket = runBlocking { GlobalContext.get().get<CartApi>().retrieve(bag.id).getOrThrow() }
        assertEquals(1001, basket.vendorId.intValue())
        assertEquals("dispatch", basket.deliveryMode?.value)
        assertEquals("233 S Wacker Dr", basket.deliveryAddress?.streetAddress)
        assertEquals("Chicago", basket.deliveryAddress?.city)
        assertEquals("60606", basket.deliveryAddress?.zipCode)
        assertEquals(wanted.format(DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")), basket.timeWanted)
        // The menu's header shows the street the order goes to.
        await {
            probe.findByText("233 S Wacker Dr,\nChicago, 60606")
                .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "location_name" }
        }
    }
}
