package com.mobile.potbelly.ui.rewardguidance

import android.content.Intent
import android.net.Uri
import app.service.api.CartApi
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceUIModel
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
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
import testing.AppStart
import testing.OrderFromStart
import testing.OrderFromStart.await
import testing.OrderFromStart.fill
import testing.ShellStart

/**
 * Reward guidance from the app's start: a signed-in member whose wallet holds the Free
 * cookie opens her new pickup bag with the reward (the bag's redeem link); the bag's reward
 * validation finds no cookie in it, so the guided screen lists the reward's products of their
 * menu category (not the category's others); picking one opens its product page, and adding it puts it in the basket at the
 * ordering stand-in and returns to the bag.
 */
@RunWith(RobolectricTestRunner::class)
class RewardGuidanceFlowTest {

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
    fun aRewardWhoseItemTheBagLacksIsGuidedIntoTheBag() {
        val probe = shell.launch(Intent(Intent.ACTION_VIEW, Uri.parse("render://content/sign-in")))
        fill(probe, "sign_in_email", "mary@example.com")
        fill(probe, "sign_in_passwd", "Password1!")
        probe.click(probe.findByTag("sign_in_button").first())
        await(probe, "home") { probe.findByText("Order").firstOrNull()?.takeIf { probe.findByTag("sign_in_button").isEmpty() } }
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")

        shell.controller!!.newIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://cart?redeemFlowInitiatedExternally=true&perksCodeToRedeem=COOKIE"))
        )
        await(probe, "the guided screen's cookies") { probe.findByText("Oatmeal Cookie").firstOrNull() }
        assertTrue(probe.texts().toString(), probe.findByText("Chocolate Chip Cookie").isNotEmpty())
        assertTrue(probe.texts().toString(), probe.findByText("Chips").isEmpty())

        probe.click("Chocolate Chip Cookie")
        val add = await(probe, "the cookie's page") { probe.findByTag("bottom_add_to_bag_button_button").firstOrNull() }
        assertTrue(probe.texts().toString(), probe.findByText("Baked every hour.").isNotEmpty())
        probe.click(add)

        val bag = GlobalContext.get().get<SharedBasketViewModel>()
        val basket = await(probe, "the cookie in the basket") {
            runBlocking { GlobalContext.get().get<CartApi>().retrieve(bag.basket!!.id).getOrThrow() }
                .takeIf { basket -> basket.products.any { it.name == "Chocolate Chip Cookie" } }
        }
        assertEquals(listOf("COOKIE"), basket.appliedRewards.map { it.perksCode })
        await(probe, "the bag") { probe.findByTag("cart_items_list").firstOrNull() }
    }

    @Test
    fun theReviewAfterTheLastPickEndsTheGuidance() {
        val cookie = RewardGuidanceUIModel.MenuProduct(BigDecimal.ONE, BigDecimal.ONE, "Chocolate Chip Cookie", true)
        val menu = mapOf(RewardGuidanceUIModel.MenuCategory("cookies", "Cookies") to listOf(cookie))
        val model = RewardGuidanceUIModel.create(listOf(listOf(BigDecimal.ONE), listOf(BigDecimal.ONE)), listOf(menu, menu)).getOrThrow()
        // Pick Item 1, Review, Pick Item 2, Review, then the end.
        assertEquals(model.getSteps(), generateSequence(model.nextStep(null)) { model.nextStep(it) }.take(10).toList())
    }
}
