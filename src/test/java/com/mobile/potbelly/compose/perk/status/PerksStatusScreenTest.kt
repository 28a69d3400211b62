package com.mobile.potbelly.compose.perk.status

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import app.service.api.AccountApi
import com.mobile.potbelly.compose.perk.PerksStatusState
import com.mobile.potbelly.ui.perk.PerksViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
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
import testing.ComposeProbe
import testing.ViewModelKoin
import testing.StandInServers

/**
 * The perks status screen fed by the perks view model's sale config from the stand-in ordering
 * server: the signed-in user's tier badge is named after her tier and her annual coins are shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PerksStatusScreenTest {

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
    fun theStatusCardShowsTheUsersTierAndAnnualCoins() {
        runBlocking {
            KoinPlatform.getKoin().get<AccountApi>().authenticate("ada@example.com", "Password1!", null).getOrThrow()
        }
        val perks = PerksViewModel(SavedStateHandle())
        val probe = ComposeProbe.show {
            PerksStatusScreen(
                PerksStatusState(
                    saleConfig = perks.saleConfig.collectAsState(),
                    errorFetchingSalesConfig = remember { mutableStateOf(false) },
                    retryClicked = {}
                )
            )
        }
        val badge = awaitMain {
            probe.nodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
                .firstOrNull { it == "Member level badge" }
        }
        assertTrue(badge, "120 coins" in probe.texts())
    }
}
