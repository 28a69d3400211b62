package com.mobile.potbelly.ui.cart

import app.service.api.CartApi
import com.mobile.potbelly.ui.account.FromTheStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import testing.OrderFromStart

/**
 * A promo code in the bag, from the app's start: a guest's cookie ($1.99, $0.21 tax, $2.20)
 * in the bag at Wacker Drive. A code the ordering stand-in doesn't know shows its error and leaves
 * the total; its TENOFF coupon (10% off) shows the discount line (-$0.20) and lowers the total to
 * $1.98 (tax on $1.79); the code's remove brings the total back to $2.20. HALFOFF (50%) takes $1.00
 * ($0.995 rounded) and the total is what the lines add up to, $1.99 - $1.00 + $0.11 = $1.10, at the stand-in too.
 */
@Config(qualifiers = "w400dp-h2000dp")
class BagPromoCodeFlowTest : FromTheStart() {

    @Test
    fun aWrongCodeShowsItsErrorTheCouponLowersTheTotalAndRemoveRestoresIt() {
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        OrderFromStart.addCookie(probe, then = "Go to bag")
        bagReads("Subtotal, $1.99, Estimated tax, $0.21, Total, $2.20")

        type("cart_promo_code", "NOPE")
        click("cart_promo_code_apply_button")
        await { probe.findByText("Coupon code \"NOPE\" is not valid.").firstOrNull() }
        bagReads("Subtotal, $1.99, Estimated tax, $0.21, Total, $2.20")

        type("cart_promo_code", "TENOFF")
        click("cart_promo_code_apply_button")
        bagReads("Subtotal, $1.99, Estimated tax, $0.19, Discount, -$0.20, Total, $1.98")
        await { probe.findByText("TENOFF").firstOrNull() }

        click("cart_remove_promo_code")
        bagReads("Subtotal, $1.99, Estimated tax, $0.21, Total, $2.20")
        awaitTag("cart_promo_code")

        type("cart_promo_code", "HALFOFF")
        click("cart_promo_code_apply_button")
        bagReads("Subtotal, $1.99, Estimated tax, $0.11, Discount, -$1.00, Total, $1.10")
        val basketId = GlobalContext.get().get<SharedBasketViewModel>().basket!!.id
        assertEquals(1.10, runBlocking { GlobalContext.get().get<CartApi>().retrieve(basketId).getOrThrow() }.total, 0.001)
    }

    /** Waits for the bag's price lines to read [lines] (label and amount, in order). */
    private fun bagReads(lines: String) = await { probe.texts().joinToString().takeIf { lines in it } }
}
