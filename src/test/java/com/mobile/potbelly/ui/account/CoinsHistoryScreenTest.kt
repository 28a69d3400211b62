package com.mobile.potbelly.ui.account

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.mobile.potbelly.compose.profile.history.CoinsHistoryScreen
import com.mobile.potbelly.ui.profile.history.CoinsHistoryViewModel
import com.mobile.potbelly.ui.profile.history.toState
import data.model.user.CoinHistory
import data.model.user.UserPerkInfoDto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ComposeProbe

/** The coins history of the signed-in user's card, one row per entry the service gives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoinsHistoryScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theCardsHistoryIsListed() {
        val accounts = FakeAccountApi().apply {
            loggedIn = true
            perkInfo = UserPerkInfoDto(
                35, emptyList(),
                listOf(CoinHistory("2026-12-01T12:00:00Z", 40, 0), CoinHistory("2026-12-05T12:00:00Z", 0, 5)),
            )
        }
        startAccountKoin(ApplicationProvider.getApplicationContext(), accounts)
        val viewModel = CoinsHistoryViewModel()

        val probe = ComposeProbe.show { CoinsHistoryScreen(state = viewModel.toState()) }

        assertEquals(1, probe.findByTag("coin_history_date_0").size)
        assertEquals(1, probe.findByTag("coin_history_date_1").size)
        assertEquals(0, probe.findByTag("coin_history_date_2").size)
    }
}
