package com.mobile.potbelly.ui.menu.product

import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.service.api.CartApi
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.mobile.potbelly.ui.ProductCustomization
import com.mobile.potbelly.ui.UpsellScreen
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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.ComposeProbe
import testing.ViewModelKoin
import testing.StandInServers

/**
 * Product customisation as the nav graph registers it, with its view model from Koin, against the
 * stand-in ordering server: the Garden Salad (6.49) at restaurant 1001, whose required Dressing
 * group starts empty and offers grilled chicken for 2.50.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h2000dp")
class ProductCustomizationScreenTest {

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
        loadKoinModules(module { viewModel { ProductCustomizationViewModel(get()) } })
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

    private fun ComposeProbe.addButtonText(): String? = findByTag("add_to_bag_button_button").firstOrNull()
        ?.let { button -> texts(button).firstOrNull { it.startsWith("Add to bag") } }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun aRequiredGroupLeftOutIsNamedAndTheChosenOptionsPriceGoesIntoTheBag() {
        val koin = KoinPlatform.getKoin()
        val cart = runBlocking { koin.get<CartApi>().createCart(BigDecimal.fromInt(1001), false).getOrThrow() }
        koin.get<SharedBasketViewModel>().updateCart(cart)

        lateinit var navController: NavHostController
        val probe = ComposeProbe.show {
            navController = rememberNavController()
            NavHost(navController, startDestination = ProductCustomization(menuProductId = 2102, productName = "Garden Salad")) {
                productCustomizationScreenComposable(navController, null)
                composable<UpsellScreen> { }
            }
        }
        awaitMain { probe.addButtonText()?.takeIf { it.endsWith("$6.49") } }
        assertTrue(probe.texts().toString(), "Add grilled chicken" in probe.texts())

        // Nothing chosen for the required dressing: the add button names the group and adds nothing.
        probe.click(probe.findByTag("add_to_bag_button_button").single())
        awaitMain { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("Dressing") } }
        assertTrue(runBlocking { koin.get<CartApi>().retrieve(cart.id).getOrThrow() }.products.isEmpty())

        probe.click("Add grilled chicken")
        awaitMain { probe.addButtonText()?.takeIf { it.endsWith("$8.99") } }
        probe.click(probe.findByTag("add_to_bag_button_button").single())

        val basket = awaitMain {
            runBlocking { koin.get<CartApi>().retrieve(cart.id).getOrThrow() }.takeIf { it.products.isNotEmpty() }
        }
        assertEquals("Garden Salad", basket.products.single().name)
        assertEquals(6.49 + 2.5, basket.subtotal, 0.001)
        // A new product goes on to the upsell screen.
        awaitMain { navController.currentDestination?.route?.takeIf { it.contains("UpsellScreen") } }
        probe.activity.viewModelStore.clear()
        probe.idle()
    }
}
