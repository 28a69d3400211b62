package com.mobile.potbelly.ui.perk.rewards.product.options

import android.app.Application
import android.os.Looper
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.service.api.CartApi
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.mobile.potbelly.ui.Cart
import com.mobile.potbelly.ui.PerksProductSelection
import com.mobile.potbelly.ui.RewardProductCustomization
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * The reward's product customisation as the nav graph registers it, with its view model from Koin,
 * against the stand-in ordering server: the reward's cookie goes into the bag, and the bag opens
 * to redeem the reward on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h2000dp")
class RewardProductCustomizationScreenTest {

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
        loadKoinModules(module { viewModel { RewardProductCustomizationViewModel(get()) } })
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
    fun theRewardsCookieGoesIntoTheBagToRedeemTheReward() {
        val koin = KoinPlatform.getKoin()
        val cart = runBlocking { koin.get<CartApi>().createCart(BigDecimal.fromInt(1001), false).getOrThrow() }
        koin.get<SharedBasketViewModel>().updateCart(cart)

        val start = RewardProductCustomization(
            menuProductId = 2201, productName = "Chocolate Chip Cookie", perksCode = "COOKIE", originPerksMethod = "perks",
        )
        val probe = ComposeProbe.show {
            val navController = rememberNavController()
            NavHost(navController, startDestination = PerksProductSelection("COOKIE", "perks")) {
                composable<PerksProductSelection> { }
                rewardProductCustomizationBottomSheetComposable(navController, null)
                composable<Cart> { Text("bag redeeming ${it.toRoute<Cart>().perksCodeToRedeem}") }
            }
            // The sheet opens from the reward's product selection, as the perks flow opens it.
            LaunchedEffect(Unit) { navController.navigate(start) }
        }
        probe.click(awaitMain { probe.findByTag("customize_button").firstOrNull() })
        awaitMain { probe.findByText("bag redeeming COOKIE").firstOrNull() }
        val basket = runBlocking { koin.get<CartApi>().retrieve(cart.id).getOrThrow() }
        assertEquals("Chocolate Chip Cookie", basket.products.single().name)
    }
}
