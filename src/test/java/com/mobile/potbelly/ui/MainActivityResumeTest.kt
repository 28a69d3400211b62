package com.mobile.potbelly.ui

import android.content.Intent
import app.service.api.AccountApi
import app.service.api.CartApi
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import store.EncryptedDataStore
import testing.AppStart
import testing.ShellStart
import testing.ShellStart.Companion.settle

/**
 * Back in the foreground (job 4): MainActivity refreshes the token of a user who signed in while it
 * was away, and validates the basket the app keeps, whose items then count in the top bar's bag.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityResumeTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun pointTheAppAtTheStandIns() = ShellStart.pointTheAppAtTheStandIns()
    }

    private val shell = ShellStart()

    @Before
    fun startAsAndroidWould() = AppStart.providers()

    @After
    fun close() = shell.close()

    @Test
    fun resumingRefreshesTheTokenAndValidatesTheBasket() {
        val probe = shell.launch(Intent())
        settle(probe) { "ORDER AS GUEST" in probe.texts() }
        val viewModel = shell.activity.activityViewModel
        assertEquals(null, viewModel.userInfo.value)
        assertTrue(probe.findByTag("bag_button_icon").isNotEmpty())

        val koin = GlobalContext.get()
        runBlocking {
            koin.get<AccountApi>().authenticate("ada@example.com", "Password1!", null).getOrThrow()
            val cart = koin.get<CartApi>().createCart(BigDecimal.fromInt(1001), false).getOrThrow()
            val sandwich = app.checkout2.CartProduct(
                null, BigDecimal.fromInt(2201), null, null, 2, null, null, "", "", "", emptyList(), null, false,
            )
            koin.get<CartApi>().addProduct(cart.id, sandwich, false, false, null).getOrThrow()
            koin.get<EncryptedDataStore>().basketId = cart.id
        }
        shell.controller!!.pause().resume()

        val bag = "Items in bag: 2"
        settle(probe) { viewModel.userInfo.value != null && bag in contentDescriptions(probe) }
        assertEquals("Ada", viewModel.userInfo.value?.firstName)
        assertTrue(viewModel.isAuthenticated.value)
        assertTrue(contentDescriptions(probe).toString(), bag in contentDescriptions(probe))
    }

    private fun contentDescriptions(probe: testing.ComposeProbe) = probe.nodes().flatMap {
        it.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription) { emptyList() }
    }
}
