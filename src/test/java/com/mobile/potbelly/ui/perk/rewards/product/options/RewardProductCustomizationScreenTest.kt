package com.mobile.potbelly.ui.perk.rewards.product.options

import app.service.api.CartApi
import com.mobile.potbelly.ui.account.FromTheStart
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import testing.OrderFromStart

/**
 * A wallet reward redeemed online on a bag from the app's start: the stand-in's member with
 * the Free cookie signs in and sets up a pickup order; on Perks she redeems the cookie online, picks
 * the reward's cookie, confirms it on the reward's customisation sheet, and the bag opens with the
 * cookie in the basket at the ordering stand-in and the reward applied to it.
 */
class RewardProductCustomizationScreenTest : FromTheStart() {

    @Test
    fun theRewardsCookieGoesIntoTheBagToRedeemTheReward() {
        signIn(email = "mary@example.com")
        awaitTag("authenticated_profile")
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")

        probe.click("Perks")
        click("available_reward_Free cookie_0")
        click("reward_bottom_sheet_redeem_online_button")
        await { probe.findByText("Oatmeal Cookie").firstOrNull() }
        click("cta_button")
        // The sheet's options, once laid out, lie between its app bar and its button.
        val options = await { awaitTag("mainContent").boundsInRoot.takeIf { it.height > 0f } }
        assertTrue(options.toString(), options.top >= awaitTag("close_button").boundsInRoot.bottom)
        assertTrue(options.toString(), options.bottom <= awaitTag("customize_button").boundsInRoot.top)
        click("customize_button")

        awaitTag("cart_items_list")
        val bag = GlobalContext.get().get<SharedBasketViewModel>()
        val basket = runBlocking { GlobalContext.get().get<CartApi>().retrieve(bag.basket!!.id).getOrThrow() }
        assertEquals(listOf("Chocolate Chip Cookie"), basket.products.map { it.name })
        assertEquals(listOf("COOKIE"), basket.appliedRewards.map { it.perksCode })
    }
}
