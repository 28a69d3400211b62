package com.mobile.potbelly.ui.perk

import android.app.Application
import android.os.Looper
import androidx.compose.material3.Text
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.service.api.AccountApi
import app.service.api.CartApi
import androidx.lifecycle.SavedStateHandle
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import com.mobile.potbelly.ui.Cart
import com.mobile.potbelly.ui.OrderDetails
import com.mobile.potbelly.ui.Perks
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ComposeProbe
import testing.ViewModelKoin
import testing.StandInServers

/**
 * The perks route as the nav graph registers it, its view model from Koin as the app module binds
 * it, against the stand-in ordering server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PerksScreenTest {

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
        loadKoinModules(module { viewModel { PerksViewModel(get()) } })
        runBlocking {
            KoinPlatform.getKoin().get<AccountApi>().authenticate("ada@example.com", "Password1!", null).getOrThrow()
        }
    }

    @After
    fun stopKoinAfterwards() {
        stopKoin()
    }

    /** Runs the main looper 50 ms at a time (the sheets animate) until [block] gives a value. */
    private fun <T : Any> awaitMain(block: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            block()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** Clicks the node showing [text] (or its clickable parent), without idling the looper dry. */
    private fun ComposeProbe.tap(text: String) = tapNode(awaitMain { findByText(text).firstOrNull() })

    private fun ComposeProbe.tapNode(start: SemanticsNode) {
        var node: SemanticsNode? = start
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The perks route, and the order setup its reward hand-off leads to without a bag. */
    private fun showPerks() = ComposeProbe.show {
        val navController = rememberNavController()
        NavHost(navController, startDestination = Perks()) {
            perkScreenComposable(navController, null)
            composable<OrderDetails> { Text("order setup") }
        }
    }

    @Test
    fun theMemberBuysARewardWithHerCoinsAndRedeemsItOnline() {
        val probe = showPerks()
        // Her coins, tier and the rewards store the stand-in's sale config offers.
        awaitMain { probe.findByText("\$5 off").takeIf { it.isNotEmpty() } }
        assertTrue(probe.texts().toString(), probe.texts().containsAll(listOf("120 ", "Member level · 10 coins per dollar", "Free cookie")))

        // The store's cookie, bought with coins from its sheet: priced, sold, and in her wallet.
        probe.tap("Free cookie")
        probe.tap("Redeem online")
        val walletCard = awaitMain { probe.findByTag("available_reward_Free cookie_0").firstOrNull() }
        awaitMain { probe.findByText("Cancel").takeIf { it.isEmpty() } }

        // Redeemed online from the wallet with no bag yet: the reward waits while the order is set up.
        probe.tapNode(walletCard)
        awaitMain { probe.findByText("Reward: Free cookie").takeIf { it.isNotEmpty() } }
        probe.tap("Redeem online")
        awaitMain { probe.findByText("order setup").takeIf { it.isNotEmpty() } }
    }

    /**
     * The rule a reward redeemed online goes by: with no bag the order is set up first and the
     * reward waits for the bag; with a bag its product is picked next.
     */
    @Test
    fun aRewardRedeemedOnlineWaitsForABagAndThenGoesToIt() {
        val perks = PerksViewModel(SavedStateHandle())
        perks.onClickRedeemOnline("COOKIE")
        assertEquals(listOf(Unit), perks.locationHandoff.replayCache)
        assertTrue(perks.redeemOnline.replayCache.isEmpty())

        val koin = KoinPlatform.getKoin()
        val bag = runBlocking { koin.get<CartApi>().createCart(BigDecimal.fromInt(1001), false).getOrThrow() }
        koin.get<SharedBasketViewModel>().updateCart(bag)
        perks.continuePreviousFlow()
        val route = awaitMain { perks.redeemRewardFromHome.replayCache.firstOrNull() as Cart? }
        assertEquals("COOKIE", route.perksCodeToRedeem)

        perks.onClickRedeemOnline("COOKIE")
        assertEquals("COOKIE", perks.redeemOnline.replayCache.single().perksCode)
    }
}
