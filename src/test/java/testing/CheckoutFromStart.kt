package testing

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.mobile.potbelly.compose.R
import com.selnonex.olopay.controls.PaymentCardDetailsMultiLineView
import testing.OrderFromStart.await
import testing.OrderFromStart.fill

/**
 * Test helper: from the menu [OrderFromStart] opens, the clicks that take a guest's cookie to
 * checkout and pay for it by card.
 *
 * [guestAtCheckout]: Sides & Cookies → Chocolate Chip Cookie (plus for each more) → Add to bag →
 * Go to bag → Checkout → the contact info sheet filled → Continue; returns once the checkout
 * screen shows its total.
 * [payByCard]: Add credit/debit card → the card form filled ("MMYY" expiry) → Use card.
 * [guestWaitingForPickup]: from Home, a guest's cookie ordered for pickup at The App Kitchen - Wacker
 * Drive and paid by card; on its confirmation, I'm on my way → I'm here.
 */
object CheckoutFromStart {

    fun guestAtCheckout(probe: ComposeProbe, cookies: Int = 1) {
        probe.click("Sides & Cookies")
        probe.click(await(probe, "the cookies") { probe.findByText("Chocolate Chip Cookie").firstOrNull() })
        repeat(cookies - 1) { probe.click(await(probe, "plus") { probe.findByTag("plus_button").firstOrNull() }) }
        probe.click(await(probe, "Add to bag") { probe.findByTag("add_to_bag_button_button").firstOrNull() })
        probe.click(await(probe, "Go to bag") { probe.findByTag("go_to_bag_button").firstOrNull() })
        probe.click(await(probe, "Checkout") { probe.findByText("Checkout").firstOrNull() })
        fill(probe, "contact_info_first_name", "Grace")
        fill(probe, "contact_info_last_name", "Hopper")
        fill(probe, "contact_info_email", "grace@example.com")
        fill(probe, "contact_info_phone_number", "3125550100")
        probe.click(probe.findByTag("contact_info_continue_button").first())
        await(probe, "the checkout screen") { probe.findByTag("total_label").firstOrNull()?.takeIf { probe.findByTag("cart_items_list").isEmpty() } }
    }

    fun payByCard(probe: ComposeProbe, number: String = "4242424242424242", expiry: String = "1230") {
        probe.click(await(probe, "Add credit/debit card") { probe.findByTag("checkout_add_credit_card").firstOrNull() })
        val form = await(probe, "the card form") { probe.roots().firstNotNullOfOrNull { cardForm(it.view) } }
        listOf(number, expiry, "123", "60606").forEachIndexed { i, text -> (form.getChildAt(i) as EditText).setText(text) }
        probe.click(await(probe, "Use card") { probe.findByText(probe.activity.getString(R.string.use_card_button_text)).firstOrNull() })
    }

    fun guestWaitingForPickup(probe: ComposeProbe) {
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        guestAtCheckout(probe)
        payByCard(probe)
        listOf("checkout_place_order", "on_my_way_button", "im_here_button").forEach { tag ->
            probe.click(await(probe, tag) { probe.findByTag(tag).firstOrNull() })
        }
    }

    private fun cardForm(view: View): PaymentCardDetailsMultiLineView? = when (view) {
        is PaymentCardDetailsMultiLineView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { cardForm(view.getChildAt(it)) }
        else -> null
    }
}
