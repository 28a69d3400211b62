package com.mobile.potbelly.ui.account

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingAccount
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.mobile.potbelly.compose.profile.payment.PaymentMethodScreen
import com.mobile.potbelly.ui.profile.payment.PaymentMethodViewModel
import com.mobile.potbelly.ui.profile.payment.toState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ComposeProbe

/** Saved cards are listed; removing one (after the dialog's confirmation) deletes it at the service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun card(id: Int, suffix: String, isDefault: Boolean) = BillingAccount(
        BigDecimal.fromInt(id), "$id", "creditcard", "Visa", suffix, "Visa x$suffix", true, "2030-01", null, isDefault,
    )

    @Test
    fun cardsAreListedAndARemovedCardIsDeleted() {
        val accounts = FakeAccountApi().apply {
            loggedIn = true
            billing += card(11, "1111", true)
            billing += card(12, "4242", false)
        }
        startAccountKoin(ApplicationProvider.getApplicationContext(), accounts)
        val viewModel = PaymentMethodViewModel()
        val probe = ComposeProbe.show { PaymentMethodScreen(viewModel.toState()) }
        assertEquals(1, probe.findByTag("card_suffix_1").size)
        assertEquals(1, probe.findByTag("card_default_0").size)

        probe.click(probe.findByTag("remove_button_1").single())
        assertEquals(true, viewModel.shouldShowDeleteDialog.value)
        viewModel.deletePaymentMethod(viewModel.selectedDeleteCard.value)
        probe.idle()

        assertEquals(listOf("1111"), accounts.billing.map { it.cardSuffix })
        assertEquals(0, probe.findByTag("card_suffix_1").size)
    }
}
