package com.radiusnetworks.flybuy.sdk

import android.app.Application
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import com.radiusnetworks.flybuy.sdk.manager.builder.OrderOptions
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandIns

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickupFlowTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIns() = StandIns.start()
    }

    private fun <T> call(block: ((T?, SdkError?) -> Unit) -> Unit): Pair<T?, SdkError?> {
        val latch = CountDownLatch(1)
        var result: Pair<T?, SdkError?> = null to null
        block { value, error ->
            result = value to error
            latch.countDown()
        }
        assertTrue("no answer", latch.await(20, TimeUnit.SECONDS))
        return result
    }

    private fun <T> ok(block: ((T?, SdkError?) -> Unit) -> Unit): T {
        val (value, error) = call(block)
        assertNull(error?.userError(), error)
        return value!!
    }

    @Test
    fun createsAnOrderSendsStateChangesAndArrivalAndClaimsIt() {
        FlyBuyCore.configure(
            RuntimeEnvironment.getApplication(),
            ConfigOptions.Builder("app1.token").setBaseUrl(StandIns.pickupBaseUrl()).build()
        )
        val orders = FlyBuyCore.getInstance().orders
        val options = OrderOptions.Builder("Ada Lovelace")
            .setCustomerPhone("3125550100")
            .setPartnerIdentifier("A-42")
            .setPickupType("curbside")
            .build()

        val created = ok<Order> { orders.create("1001", options, it) }
        assertEquals(1, created.site.id)
        assertEquals("A-42", created.partnerIdentifier)
        assertEquals("created", created.customerState)
        assertEquals("Ada Lovelace", FlyBuyCore.getInstance().customer.current?.info?.name)

        assertEquals("en_route", ok<Order> { orders.updateCustomerState(created.id, "en_route", it) }.customerState)
        val arrived = ok<Order> { orders.updateCustomerState(created.id, "arrived", it) }
        assertEquals("arrived", arrived.customerState)
        assertNotNull(arrived.arrivedAt)

        val refused = call<Order> { orders.updateCustomerState(created.id, "teleported", it) }.second
        assertEquals(422, refused?.code)

        val claimed = ok<Order> { orders.claim(created.redemptionCode!!, OrderOptions.Builder("Ada Lovelace").build(), it) }
        assertEquals(created.id, claimed.id)
        assertEquals(listOf(created.id), ok<List<Order>> { orders.fetch(it) }.map { it.id })
    }
}
