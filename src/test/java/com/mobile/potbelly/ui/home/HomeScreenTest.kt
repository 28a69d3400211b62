package com.mobile.potbelly.ui.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.service.api.CartApi
import com.mobile.potbelly.R
import com.mobile.potbelly.ui.account.FromTheStart
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import com.mobile.potbelly.ui.perk.shownText
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import testing.OrderFromStart

/**
 * Home from the app's start against the stand-ins: a guest sees the guest home, and the cookie
 * promotion's "Order now" opens the menu route (with no shop chosen, no menu to load); the side menu's
 * sign in opens the sign-in screen, and back from it shows the side menu again; once signed in
 * there, Home shows the coins the server holds for the member. Home's carousel shows the server's
 * promotions (content.json) meant for who is looking: a guest sees those for guests ("Iced Tea
 * Week", not the members' "Knots are back" and "Coin saver club"); the member, whose 10 coins
 * don't reach the coin saver's 400, sees the members' knots, and in the expiring-rewards slot her
 * wallet's two rewards, soonest first, each with its own expiry: the $5 off, 7 days after the
 * stand-in's start, then the Free cookie, on the date the data names (12/31). The $5 off (for bags
 * of $15 or more) used on her $1.99 bag opens the menu to add more, and the bag takes no $5 off
 * ($2.20); its Remove takes it off. The cookie's Apply opens her bag with the reward on it (total
 * $0.00); the $5 off used after it takes the cookie's place and opens the menu again (the bag is
 * $2.20). With an Italian Melt and a Turkey Club added ($19.47), the bag takes the $5 off (total
 * $16.03), and so does the stand-in's basket. The cookie used then takes the $5 off's place: the bag
 * shows it applied alone (the $5 off's card reads Apply) and its discount only (total $19.36), the
 * stand-in's basket holds the cookie alone, and its Remove takes it off (total $21.56).
 */
@Config(qualifiers = "w400dp-h2000dp")
class HomeScreenTest : FromTheStart() {

    /** The header of the stand-in's home promotion (content.json). */
    private val promotion = "Earn coins, get a free cookie"

    /** The headers of the guests', the members' and the 400-coin promotions (content.json). */
    private val icedTea = "Iced tea, any size, \$1 all week"
    private val knots = "Knots are back, for members"
    private val coinSaver = "Double coins, from 400 coins"

    private fun awaitPromotion() = await { probe.texts().firstOrNull { it == promotion } }

    /** Swipes Home's carousel to [page] (its dots answer TalkBack only), from the page it shows. */
    private fun swipeTo(page: Int) {
        val shown = await { probe.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag)?.matches(Regex("promo_carousel_\\d.*")) == true } }
        val pager = generateSequence(shown) { it.parent }.first { SemanticsActions.ScrollToIndex in it.config }
        pager.config[SemanticsActions.ScrollToIndex].action!!.invoke(page)
        probe.idle()
    }

    /** The texts Home shows with each page of its carousel, each swiped to. */
    private fun carouselPages(): List<List<String>> {
        awaitPromotion()
        val pages = generateSequence(0) { it + 1 }.takeWhile { probe.findByTag("promo_carousel_indicator_$it").isNotEmpty() }
        return pages.map { page ->
            swipeTo(page)
            pass(1000)
            probe.texts()
        }.toList()
    }

    /** The reward cards among Home's first [pages] carousel pages, each swiped to: page to name and expiry. */
    private fun rewardCards(pages: Int): Map<Int, Pair<String, String>> = (0 until pages).mapNotNull { page ->
        swipeTo(page)
        pass(1000)
        probe.findByTag("promo_carousel_${page}_card_product_name").firstOrNull()?.let { name ->
            page to (name.shownText() to awaitTag("promo_carousel_${page}_card_expiration_date").shownText())
        }
    }.toMap()

    @Test
    fun aGuestSignsInFromTheSideMenuAndHomeShowsHerCoinsPromotionsAndRewards() {
        assertTrue(probe.texts().toString(), text(R.string.order_as_guest).uppercase() in probe.texts())
        val guest = carouselPages()
        assertEquals(guest.toString(), 2, guest.size)
        assertTrue(guest.toString(), promotion in guest[0] && guest.any { icedTea in it } && guest.none { knots in it || coinSaver in it })
        swipeTo(0)
        click("promo_carousel_0_cta_button")
        awaitTag("menu_not_available")
        back()
        awaitTag("guest_home_container")

        click("hamburger_menu")
        click("sign_in_button")
        awaitTag("sign_in_email")
        back()
        awaitTag("join_now_button")
        pass(1000)
        assertTrue(probe.texts().toString(), probe.findByTag("sign_in_email").isEmpty())

        back()
        awaitTag("guest_home_container")
        signIn(email = "mary@example.com")
        awaitTag("authenticated_home_container")
        await { probe.texts().firstOrNull { it.startsWith(text(R.string.you_have)) && "10" in it } }
        assertTrue(probe.findByTag("guest_home_container").isEmpty())

        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        OrderFromStart.addCookie(probe, then = "Go to bag")
        bagShows(total = "$2.20")
        back()
        probe.click(await { probe.findByText("Home").firstOrNull() })
        awaitTag("authenticated_home_container")
        val member = carouselPages()
        assertTrue(member.toString(), member.any { icedTea in it } && member.any { knots in it } && member.none { coinSaver in it })
        val cards = rewardCards(member.size)
        val inAWeek = LocalDate.now().plusDays(7).format(DateTimeFormatter.ofPattern("MM/dd"))
        assertEquals(listOf("\$5 OFF" to "Expires $inAWeek", "FREE COOKIE" to "Expires 12/31"), cards.values.toList())
        val fiveOff = cards.entries.first { it.value.first == "\$5 OFF" }.key
        val cookie = cards.entries.first { it.value.first == "FREE COOKIE" }.key

        useReward(fiveOff)
        awaitTag("menu_items_list")
        click("bag_button_icon")
        bagShows(total = "$2.20")
        assertTrue(probe.texts().toString(), probe.texts().none { it.startsWith("-$") })
        click("cart_rewards_header")
        click("cart_loyalty_card_remove_button")
        awaitGone("cart_loyalty_card_remove_button")
        back()
        probe.click(await { probe.findByText("Home").firstOrNull() })

        useReward(cookie)
        bagShows(total = "$0.00")
        back()
        probe.click(await { probe.findByText("Home").firstOrNull() })
        useReward(fiveOff)
        awaitTag("menu_items_list")

        click("bag_button_icon")
        bagShows(total = "$2.20")
        back()
        probe.click("Sandwiches")
        probe.click(await { probe.findByText("Italian Melt").firstOrNull() })
        await { probe.findByText("White").firstOrNull() }
        click("add_to_bag_button_button")
        await { probe.findByText("Added to your bag!").firstOrNull() }
        probe.click(await { probe.findByText("Turkey Club").firstOrNull() })
        await { probe.findByText("White").firstOrNull() }
        click("add_to_bag_button_button")
        await { probe.findByTag("cart_count").firstOrNull()?.takeIf { it.shownText() == "3" } }
        click("bag_button_icon")
        await { probe.texts().joinToString().takeIf { "Subtotal, $19.47, Estimated tax, $1.56, Discount, -$5.00, Total, $16.03" in it } }
        val basket = standInBasket()
        assertEquals(listOf("FIVEOFF"), basket.appliedRewards.map { it.perksCode })
        assertEquals(5.00, basket.discount, 0.001)
        assertEquals(16.03, basket.total, 0.001)

        back()
        probe.click(await { probe.findByText("Home").firstOrNull() })
        useReward(cookie)
        await { probe.texts().joinToString().takeIf { "Subtotal, $19.47, Estimated tax, $1.88, Discount, -$1.99, Total, $19.36" in it } }
        click("cart_rewards_header")
        // The cards turn after the totals: the bag rebuilds them from the basket it shows.
        val bagCards = mapOf("Free cookie" to text(R.string.remove_reward), "\$5 off" to text(R.string.cta_apply))
        await { bagRewardCards().takeIf { it == bagCards } }
        assertEquals(listOf("COOKIE"), standInBasket().appliedRewards.map { it.perksCode })
        click("cart_loyalty_card_remove_button")
        await { probe.texts().joinToString().takeIf { "Subtotal, $19.47, Estimated tax, $2.09, Total, $21.56" in it } }
        assertEquals(emptyList<String>(), standInBasket().appliedRewards.map { it.perksCode })
    }

    /** The basket as the ordering stand-in holds it. */
    private fun standInBasket() = runBlocking {
        GlobalContext.get().get<CartApi>().retrieve(GlobalContext.get().get<SharedBasketViewModel>().basket!!.id).getOrThrow()
    }

    /** The bag's reward cards, each card's title to its action's text (remove, or its button's). */
    private fun bagRewardCards(): Map<String, String> = probe.findByTag("cart_loyalty_card_container").associate { card ->
        fun inCard(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { inCard(it) }
        fun textsOf(tag: String) = inCard(card).filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            .flatMap { inCard(it) }.map { it.shownText() }.filter { it.isNotEmpty() }.joinToString().ifEmpty { null }
        textsOf("cart_loyalty_card_title").orEmpty() to (textsOf("cart_loyalty_card_remove_button") ?: textsOf("cart_loyalty_card_button")).orEmpty()
    }

    /** Clicks the button of Home's reward card on carousel page [page], swiped to. */
    private fun useReward(page: Int) {
        swipeTo(page)
        click("promo_carousel_${page}_card_button")
    }
}
