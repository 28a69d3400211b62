package com.mobile.potbelly.ui.perk

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.service.api.AccountApi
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
 * Perks against the stand-in ordering server: the signed-in member sees the rewards store her
 * coins can buy, and buying one with coins (the sale) puts it in her wallet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PerksFlowTest {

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

    /** Runs the main looper until [block] gives a value (the view model works on IO and main). */
    private fun <T : Any> awaitMain(block: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aMemberBuysARewardWithCoinsAndItLandsInHerWallet() {
        runBlocking {
            KoinPlatform.getKoin().get<AccountApi>().authenticate("ada@example.com", "Password1!", null).getOrThrow()
        }
        val perks = PerksViewModel(SavedStateHandle())
        val store = awaitMain { perks.coinRewardsList.value?.flatMap { it.rewardItems }?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("COOKIE", "FIVEOFF"), store.map { it.code })
        val wallet = awaitMain { perks.availableRewardsList.value }
        assertTrue(wallet.none { it.perksCode == "COOKIE" })

        perks.onClickUseCoins("COOKIE")

        awaitMain { perks.availableRewardsList.value?.firstOrNull { it.perksCode == "COOKIE" } }
        awaitMain { perks.showCongratsDialog.value.takeIf { it } }
    }
}
