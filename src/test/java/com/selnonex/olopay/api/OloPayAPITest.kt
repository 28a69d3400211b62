/*
 * Sets up the payment SDK for its test environment and tokenises a valid card. It then expects
 * each of five bad cards to be refused with the CardException type of the one field it gets wrong.
 */
package com.selnonex.olopay.api

import android.app.Application
import com.selnonex.olopay.data.CardBrand
import com.selnonex.olopay.data.CardErrorType
import com.selnonex.olopay.data.OloPayEnvironment
import com.selnonex.olopay.data.PaymentMethodParams
import com.selnonex.olopay.exceptions.CardException
import java.time.YearMonth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OloPayAPITest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A two-digit expiry year one year ahead, so the valid card stays unexpired; the payment
     * method reports it back with 2000 added.
     */
    private val nextYear = YearMonth.now().year + 1 - 2000

    @Test
    fun tokenisesAValidCardAndRefusesABadField() = runBlocking {
        // Setup runs first, and the created method reports the Test environment passed here.
        OloPayApiInitializer().setup(context, OloPayEnvironment.Test)

        val method = OloPayAPI().createPaymentMethod(
            context, PaymentMethodParams("4242 4242 4242 4242", 12, nextYear, "123", "60601")
        )
        assertTrue(method.id.startsWith("pm_"))
        assertEquals("4242", method.last4)
        assertEquals(CardBrand.Visa, method.cardType)
        assertEquals(2000 + nextYear, method.expirationYear)
        assertEquals(OloPayEnvironment.Test, method.environment)

        // Each entry breaks one field: the last digit fails the card checksum, month 13 is out of
        // range, January of year 20 has passed, a card type with four-digit CVVs gets three
        // digits, and the ZIP has four digits.
        val refusals = mapOf(
            PaymentMethodParams("4242 4242 4242 4241", 12, nextYear, "123", "60601") to CardErrorType.InvalidNumber,
            PaymentMethodParams("4242424242424242", 13, nextYear, "123", "60601") to CardErrorType.InvalidExpMonth,
            PaymentMethodParams("4242424242424242", 1, 20, "123", "60601") to CardErrorType.ExpiredCard,
            PaymentMethodParams("378282246310005", 12, nextYear, "123", "60601") to CardErrorType.InvalidCvv,
            PaymentMethodParams("4242424242424242", 12, nextYear, "123", "6060") to CardErrorType.InvalidZip,
        )
        refusals.forEach { (params, type) ->
            try {
                OloPayAPI().createPaymentMethod(context, params)
                // fail throws an AssertionError, which the CardException catch does not take, so a
                // bad card that is accepted ends the test.
                fail("accepted a card with $type")
            } catch (e: CardException) {
                assertEquals(type, e.type)
            }
        }
    }
}
