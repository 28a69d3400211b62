package com.mobile.potbelly.ui.menu

import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.service.api.CartApi
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel
import com.mobile.potbelly.compose.menu.itemslist.FavoritesCarouselItemContent
import com.mobile.potbelly.ui.MenuPager
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import com.mobile.potbelly.ui.order.location.tooltip.LocationTooltipDelegate
import com.mobile.potbelly.ui.order.location.tooltip.LocationTooltipImpl
import kotlinx.coroutines.runBlocking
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
 * The menu pager route as the nav graph registers it, with its view model from Koin, against the
 * stand-in ordering server's menu for restaurant 1001.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuPagerScreenTest {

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
        loadKoinModules(module {
            single<LocationTooltipDelegate> { LocationTooltipImpl() }
            viewModel { MenuPagerViewModel(get()) }
        })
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
    fun thePagerShowsTheCategorysProductsWithTheirPrices() {
        val koin = KoinPlatform.getKoin()
        runBlocking {
            val cart = koin.get<CartApi>().createCart(BigDecimal.fromInt(1001), false).getOrThrow()
            koin.get<SharedBasketViewModel>().updateCart(cart)
        }
        val probe = ComposeProbe.show {
            val navController = rememberNavController()
            NavHost(navController, startDestination = MenuPager("100", false)) {
                menuPagerScreenComposable(navController, null)
            }
        }
        awaitMain { probe.findByText("Turkey Club").takeIf { it.isNotEmpty() } }
        val texts = probe.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Sandwiches", "Soups & Salads", "Drinks")))
        assertTrue(texts.toString(), "$8.49 | 560 cal." in texts)
        assertTrue(texts.toString(), "$8.99 | 710 cal." in texts)
        // A tab scrolls the list to its category (once the view model has placed the categories).
        awaitMain { probe.click("Drinks").findByText("Lemonade").takeIf { it.isNotEmpty() } }
        assertTrue(probe.texts().toString(), "$2.79 | 180 cal." in probe.texts())
        probe.activity.viewModelStore.clear()
        probe.idle()
    }

    @Test
    fun aFavoriteShowsAFilledHeartThatRemovesIt() {
        val product = com.mobile.potbelly.compose.menu.model.MenuProductUIModel(
            null, null, "Turkey Club", "", 8.49, "", "", "", "", "", "", "", "", "",
            emptyMap(), "", emptyList(), null, emptyList(), 1, emptyList(),
        )
        val favorite = MenuFavoriteUIModel(
            BigDecimal.fromInt(7), "Lunch", BigDecimal.fromInt(1001), "Wacker Drive", true, false,
            List(5) { product }, false, null, emptyList(), null, false,
        )
        val removed = mutableListOf<MenuFavoriteUIModel>()
        val content = FavoritesCarouselItemContent(listOf(favorite), "", { removed += it }, {})
        val probe = ComposeProbe.show {
            androidx.compose.foundation.lazy.LazyRow { items(1) { content(this, it) } }
        }
        val heart = probe.nodes().first {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Favorited Lunch Order") == true
        }
        // Five products are more than a card lists, so it offers to show them all.
        assertTrue(probe.texts().toString(), "View all" in probe.texts())
        probe.click(heart)
        assertEquals(listOf(favorite), removed)
    }
}
