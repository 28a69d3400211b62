package com.mobile.potbelly.ui.perk

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.checkout2.CartProduct
import app.service.api.AccountApi
import app.service.api.CartApi
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ViewModelKoin
import testing.StandInServers

/**
 * The perks view model's reward delegate against the stand-in ordering server: the offers tab
 * lists the member's reward, applying it puts it on her basket and removing it takes it off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidateRewardsTest {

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

    private fun <T : Any> awaitMain(block: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theOffersTabListsTheMembersRewardWhichGoesOnTheBasketAndComesOff() {
        val koin = KoinPlatform.getKoin()
        val carts = koin.get<CartApi>()
        runBlocking { koin.get<AccountApi>().authenticate("ada@example.com", "Password1!", null).getOrThrow() }
        val perks = PerksViewModel(SavedStateHandle())
        awaitMain { perks.coinRewardsList.value?.takeIf { it.isNotEmpty() } }
        perks.onClickUseCoins("COOKIE")

        // The bought cookie shows on the offers tab as a reward card.
        val card = awaitMain { perks.offersRewardsList.value.firstOrNull { it.perksCode == "COOKIE" } }
        assertEquals("Free cookie", card.title)

        // Her basket holds a cookie, so the reward qualifies.
        val basket = runBlocking {
            val cart = carts.createCart(BigDecimal.fromInt(1001), false).getOrThrow()
            val cookie = CartProduct(null, BigDecimal.fromInt(2201), null, null, 1, null, null, "", "", "", emptyList(), null, false)
            carts.addProduct(cart.id, cookie, false, false, null).getOrThrow()
            carts.retrieve(cart.id).getOrThrow()
        }
        koin.get<SharedBasketViewModel>().updateCart(basket)

        perks.applyRewards(
            card.reference.orEmpty(), card.perksCode.orEmpty(), card.title, "", perks.validateRewardsCallbacks,
            "/perks", "", onFailure = { throw AssertionError("apply failed", it) },
        )
        val applied = awaitMain {
            runBlocking { carts.retrieve(basket.id).getOrThrow() }.appliedRewards.firstOrNull()
        }
        assertEquals(card.reference, applied.reference)
        val appliedCard = awaitMain { perks.offersRewardsList.value.firstOrNull { it.isApplied } }
        assertEquals(card.reference, appliedCard.reference)

        perks.removeOffer(appliedCard, perks.validateRewardsCallbacks)
        awaitMain {
            runBlocking { carts.retrieve(basket.id).getOrThrow() }.appliedRewards.isEmpty().takeIf { it }
        }
        awaitMain { perks.offersRewardsList.value.none { it.isApplied }.takeIf { it } }
        assertTrue(perks.appliedRewards.value.isEmpty())
    }
}
