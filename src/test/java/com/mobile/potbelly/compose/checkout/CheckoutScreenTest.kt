/*
 * Renders checkout sections with ComposeProbe under Robolectric and the app theme, then reads the
 * texts shown and clicks by label. Callbacks append strings to lists, so a test can assert what
 * each click reached. Labels come from the activity's string resources, so the checks follow
 * whatever the resource text is.
 */
package com.mobile.potbelly.compose.checkout

import androidx.compose.foundation.layout.Column
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.checkout.widgets.OrderSummarySection
import com.mobile.potbelly.compose.checkout.widgets.PaymentSection
import com.mobile.potbelly.compose.checkout.widgets.SecondaryPaymentSection
import com.mobile.potbelly.compose.checkout.widgets.TipSelectionSection
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ComposeProbe

/**
 * The checkout sheet's sections (the modal sheet itself keeps Robolectric's looper busy, so the
 * sections it stacks are shown directly).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckoutScreenTest {

    @Test
    fun summaryHidesZeroRowsTipChoiceReachesTheStateAndACardShowsItsExpiry() {
        val events = mutableListOf<String>()
        val card = Payment.CreditDebitCard(lastFour = "4242", expirationMonth = 3, expirationYear = 2031)
        val probe = ComposeProbe.show {
            PotbellyUITheme {
                Column {
                    // The first lambda records tip choices. The section starts at TipType.NONE
                    // with a 0.0 amount, so a click on the twenty-percent label must report
                    // TWENTY_PERCENT.
                    TipSelectionSection({ events += "tip $it" }, TipType.NONE, 0.0, {}, {})
                    OrderSummarySection(subtotal = 20.0, estimatedTax = 1.5, tip = 4.0, total = 25.5, deliveryFee = 0.0, discount = 0.0)
                    PaymentSection(card, {}, true, {}, true, {}, true, {}, {}, false)
                }
            }
        }
        val ctx = probe.activity
        val texts = probe.texts()

        // Amounts show with a dollar sign and two decimals, so 25.5 appears as $25.50.
        assertTrue(texts.toString(), texts.containsAll(listOf("$25.50", "$4.00", "$1.50", "$20.00")))
        // A delivery fee of 0.0 hides its row, so the label is absent.
        assertFalse(texts.toString(), ctx.getString(R.string.delivery_fee_label) in texts)
        // The card's month 3 and year 2031 show as 03/31.
        assertTrue(texts.toString(), texts.any { it.contains("03/31") })

        probe.click(ctx.getString(R.string.checkout_tip_twenty_percent))
        assertEquals(listOf("tip TWENTY_PERCENT"), events)
    }

    @Test
    fun balanceLeftByAGiftCardWithoutTipsAsksForAnotherPayment() {
        val clicks = mutableListOf<String>()
        val probe = ComposeProbe.show {
            PotbellyUITheme {
                // With 15.5 left to pay, supportsTipping false and isTipEnabled true together are
                // the case that shows the gift card's no-tip notice.
                SecondaryPaymentSection(15.5, null, { clicks += "add payment" }, supportsTipping = false, isTipEnabled = true)
            }
        }
        val ctx = probe.activity
        val texts = probe.texts()

        assertTrue(texts.toString(), ctx.getString(R.string.checkout_gift_card_does_not_support_tip) in texts)
        probe.click(ctx.getString(R.string.add_payment_method_title))
        assertEquals(listOf("add payment"), clicks)
    }
}
