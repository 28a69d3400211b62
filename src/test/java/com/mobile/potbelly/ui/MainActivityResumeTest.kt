package com.mobile.potbelly.ui

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.service.api.CartApi
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppStart
import testing.ComposeProbe
import testing.OrderFromStart
import testing.OrderFromStart.await
import testing.ShellStart

/**
 * Back in the foreground (job 13): MainActivity checks the guest's sign-in and validates the bag's
 * basket with the ordering stand-in; the basket from the order setup, with its cookie, stays the
 * bag's and counts on the bag icon.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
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

    private fun bagIcon(probe: ComposeProbe) = probe.nodes()
        .flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        .firstOrNull { it.startsWith("Items in bag:") }

    @Test
    fun resumingKeepsTheValidatedBasketOnTheBag() {
        val probe = shell.launch(Intent())
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        probe.click("Sides & Cookies")
        probe.click(await(probe, "the cookies") { probe.findByText("Chocolate Chip Cookie").firstOrNull() })
        probe.click(await(probe, "its add button") { probe.findByTag("add_to_bag_button_button").firstOrNull() })
        probe.click(await(probe, "the upsell") { probe.findByText("Add more food").firstOrNull() })
        await(probe, "one cookie on the bag") { bagIcon(probe)?.takeIf { it == "Items in bag: 1" } }
        val basketId = GlobalContext.get().get<SharedBasketViewModel>().basket!!.id

        shell.controller!!.pause().stop().start().resume()
        await(probe, "the bag after the resume") { bagIcon(probe)?.takeIf { it == "Items in bag: 1" } }

        assertEquals(basketId, GlobalContext.get().get<SharedBasketViewModel>().basket?.id)
        assertEquals(1, runBlocking { GlobalContext.get().get<CartApi>().retrieve(basketId).getOrThrow() }.products.single().quantity)
        assertFalse(shell.activity.activityViewModel.isAuthenticated.value)
    }
}
