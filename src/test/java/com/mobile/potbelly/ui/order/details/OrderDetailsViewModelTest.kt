package com.mobile.potbelly.ui.order.details

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.billing.OrderTimePreference
import app.checkout2.CartProduct
import app.service.api.CartApi
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import store.EncryptedDataStore
import testing.ViewModelKoin
import testing.StandInServers

/**
 * Order details against the stand-in ordering server: a later slot from the restaurant's
 * calendar, chosen for the basket's pickup, is saved as the basket's time wanted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDetailsViewModelTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIns() = StandInServers.start()

        @AfterClass
        @JvmStatic
        fun stopStandIns() = StandInServers.stop()
    }

    @Before
    fun startKoinAsTheAppDoes() {
        ViewModelKoin.start()
    }

    @After
    fun stopKoinAfterwards() {
        stopKoin()
    }

    private inline fun <reified T : Any> get(): T = KoinPlatform.getKoin().get()

    private fun <T : Any> awaitMain(block: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aLaterSlotFromTheCalendarIsSavedAsTheBasketsTimeWanted() = runBlocking {
        val carts = get<CartApi>()
        val cart = carts.createCart(BigDecimal.fromInt(1001), false).getOrThrow()
        val sandwich = CartProduct(
            null, BigDecimal.fromInt(2201), null, null, 1, null, null, "", "", "", emptyList(), null, false,
        )
        carts.addProduct(cart.id, sandwich, false, false, null).getOrThrow()
        get<EncryptedDataStore>().basketId = cart.id
        get<SharedBasketViewModel>().updateCart(carts.retrieve(cart.id).getOrThrow())

        val viewModel = OrderDetailsViewModel(SavedStateHandle())
        // The next open day after today, an hour after opening: a slot the basket can take.
        val olo = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")
        val opening = awaitMain {
            viewModel.restaurantCalendar.value.flatMap { it.ranges }.map { LocalDateTime.parse(it.start, olo) }
                .firstOrNull { it.toLocalDate().isAfter(LocalDateTime.now().toLocalDate()) }
        }
        val slot = opening.plusHours(1)
        val dayMillis = slot.toLocalDate().atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()

        // The date picker's "done", then the screen's continue.
        viewModel.updateSelectedDateTimerInformation(dayMillis, slot.hour, slot.minute)
        assertEquals(OrderTimePreference.ADVANCE, viewModel.selectedTimeMode.value)
        viewModel.onContinueClicked()
        val next = awaitMain { viewModel.navigateToMenu.replayCache.firstOrNull() }

        assertEquals(false, next.isCateringMenu)
        assertEquals(slot.format(olo), carts.retrieve(cart.id).getOrThrow().timeWanted)
    }
}
