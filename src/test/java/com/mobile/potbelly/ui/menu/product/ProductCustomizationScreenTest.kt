package com.mobile.potbelly.ui.menu.product

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.catalog.RestaurantMetadata
import app.service.api.CartApi
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.menu.product.options.TwoStateGridRadioModifierCard
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.ui.account.FromTheStart
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.ComposeProbe
import testing.OrderFromStart

/**
 * Product customisation and upsell from the menu: the Garden Salad (6.49), whose required
 * Dressing group starts empty and offers grilled chicken for 2.50. Left out, the group is named and
 * nothing is added; Ranch chosen and then swapped for the chicken, only the chicken and its price go
 * into the basket at the stand-in with the instructions and the recipient's name typed, each under
 * its own name, and the upsell screen offers the sides the bag doesn't hold, each opening its own
 * customisation.
 */
@Config(qualifiers = "w400dp-h2000dp")
class ProductCustomizationScreenTest : FromTheStart() {

    private fun ComposeProbe.addButtonText(): String? = findByTag("add_to_bag_button_button").firstOrNull()
        ?.let { button -> texts(button).firstOrNull { it.startsWith("Add to bag") } }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun aRequiredGroupLeftOutIsNamedAndTheChosenOptionsPriceGoesIntoTheBagThenTheUpsell() {
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        probe.click("Soups & Salads")
        probe.click(await { probe.findByText("Garden Salad").firstOrNull() })
        await { probe.addButtonText()?.takeIf { it.endsWith("$6.49") } }
        await { probe.findByText("Ranch").firstOrNull() }

        probe.click(probe.findByTag("add_to_bag_button_button").single())
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("Dressing") } }
        val carts = GlobalContext.get().get<CartApi>()
        val basketId = GlobalContext.get().get<SharedBasketViewModel>().basket!!.id
        assertTrue(runBlocking { carts.retrieve(basketId).getOrThrow() }.products.isEmpty())

        probe.click("Ranch")
        await { probe.findByTag("dressing_1").singleOrNull()?.takeIf { it.config.getOrNull(SemanticsProperties.Selected) == true } }
        probe.click("Add grilled chicken")
        await { probe.addButtonText()?.takeIf { it.endsWith("$8.99") } }
        type("additional_notes_field", "Sauce on the side, please")
        type("who_is_this_for_field", "Ada")
        probe.click(probe.findByTag("add_to_bag_button_button").single())

        val upsell = await { probe.findByText("Chocolate Chip Cookie").firstOrNull() }
        val basket = runBlocking { carts.retrieve(basketId).getOrThrow() }
        assertEquals("Garden Salad", basket.products.single().name)
        assertEquals(listOf("Add grilled chicken"), basket.products.single().choices.map { it.name })
        assertEquals("Sauce on the side, please", basket.products.single().specialInstructions)
        assertEquals("Ada", basket.products.single().recipient)
        assertEquals(6.49 + 2.5, basket.subtotal, 0.001)

        probe.click(upsell)
        await { probe.addButtonText()?.takeIf { it.endsWith("$1.99") } }
    }

    /**
     * A combo (the Lunch Combo, 10.99, its product-type a bundle) of three steps, each on a page of its
     * own, to its review of each step's choice; the side edited from there (Cup of Tomato Soup, 1.00,
     * for the chips) comes back to the review, and the combo goes into the bag at 10.99 and its choices'
     * prices, the stand-in's basket holding each step's choice.
     */
    @Test
    fun aComboGoesStepByStepToItsReviewAStepIsEditedThereAndItGoesIntoTheBagWithEachStepsChoice() {
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        probe.click(await { probe.findByText("Combos").firstOrNull() })
        probe.click(await { probe.findByText("Lunch Combo").firstOrNull() })
        fun step(choice: String, button: String) {
            probe.click(await { probe.findByText(choice).firstOrNull() })
            probe.click(await { probe.findByTag("select_continue_button").firstOrNull()?.takeIf { button in texts(it) } })
        }
        step("Half Veggie Stack", "Select and continue")
        step("Kettle Chips", "Select and continue")
        step("Fresh Lemonade", "Review bundle")
        fun reviewed() = (0..2).map { i -> probe.findByTag("review_item_${i}_title").firstOrNull()?.let { texts(it) }?.singleOrNull() }
        await { reviewed().takeIf { it == listOf("Half Veggie Stack", "Kettle Chips", "Fresh Lemonade") } }
        await { probe.addButtonText()?.takeIf { it.endsWith("$11.49") } }

        probe.click(probe.findByTag("review_item_1").single())
        step("Cup of Tomato Soup", "Review bundle")
        await { reviewed().takeIf { it == listOf("Half Veggie Stack", "Cup of Tomato Soup", "Fresh Lemonade") } }
        await { probe.addButtonText()?.takeIf { it.endsWith("$12.49") } }
        probe.click(probe.findByTag("add_to_bag_button_button").single())

        probe.click(await { probe.findByText("Go to bag").firstOrNull() })
        await { probe.texts().joinToString().takeIf { "Lunch Combo" in it && "Subtotal, $12.49," in it } }
        val basketId = GlobalContext.get().get<SharedBasketViewModel>().basket!!.id
        val line = runBlocking { GlobalContext.get().get<CartApi>().retrieve(basketId).getOrThrow() }.products.single()
        assertEquals("Lunch Combo", line.name)
        assertEquals(listOf("Half Veggie Stack", "Cup of Tomato Soup", "Fresh Lemonade"), line.choices.map { it.name })
        assertEquals(12.49, line.totalCost!!, 0.001)
    }

    /**
     * A quantity group: the Cookie Box (2.00) lets each of its cookies be taken up to twice. Two
     * Double chocolate (1.50) and one Oatmeal raisin (1.25) make the price 6.25, and the basket at
     * the stand-in holds each cookie with its quantity, at that total.
     */
    @Test
    fun aQuantityGroupsChoicesGoIntoTheBagWithTheirQuantitiesAndPrice() {
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        probe.click("Sides & Cookies")
        probe.click(await { probe.findByText("Cookie Box").firstOrNull() })
        await { probe.addButtonText()?.takeIf { it.endsWith("$2.00") } }

        fun plus(tag: String, count: String) {
            click("${tag}_plus")
            await { probe.findByTag("${tag}_count").singleOrNull()?.takeIf { texts(it) == listOf(count) } }
        }
        plus("double_chocolate_0", "1")
        plus("double_chocolate_0", "2")
        plus("oatmeal_raisin_1", "1")
        await { probe.addButtonText()?.takeIf { it.endsWith("$6.25") } }
        probe.click(probe.findByTag("add_to_bag_button_button").single())

        await { probe.findByText("Chocolate Chip Cookie").firstOrNull() }
        val carts = GlobalContext.get().get<CartApi>()
        val basket = runBlocking { carts.retrieve(GlobalContext.get().get<SharedBasketViewModel>().basket!!.id).getOrThrow() }
        val box = basket.products.single()
        assertEquals(listOf("Double chocolate" to 2, "Oatmeal raisin" to 1), box.choices.map { it.name to it.quantity })
        assertEquals(6.25, box.totalCost!!, 0.001)
        assertEquals(6.25, basket.subtotal, 0.001)
    }

    /**
     * A product's groups in their own forms: the Harvest Bowl (9.49) offers its size on a picker
     * (Whole, 3.00 more), its tahini in levels (Regular first, a step up to Extra, 0.50 more) and
     * what comes with it read-only with the quantities. The level stepped to goes into the basket
     * with the size and what comes with it, at its price.
     */
    @Test
    fun aPickerALevelsAndAReadOnlyGroupEachShowInTheirFormAndTheLevelSteppedToGoesIntoTheBag() {
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        probe.click("Soups & Salads")
        probe.click(await { probe.findByText("Harvest Bowl").firstOrNull() })
        await { probe.addButtonText()?.takeIf { it.endsWith("$9.49") } }
        await { probe.texts().takeIf { it.containsAll(listOf("Comes with", "(2 Croutons, 1 Pumpkin seeds)")) } }

        probe.click("Whole")
        await { probe.addButtonText()?.takeIf { it.endsWith("$12.49") } }
        fun level(part: String) = probe.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag)?.endsWith(part) == true }
        fun levelShown() = level("_option_text")?.config?.getOrNull(SemanticsProperties.ContentDescription)?.single()
        probe.click("Tahini")
        await { levelShown()?.takeIf { it == "Regular" } }
        probe.click(level("_plus_button")!!)
        await { levelShown()?.takeIf { it == "Extra" } }
        await { probe.addButtonText()?.takeIf { it.endsWith("$12.99") } }
        probe.click(probe.findByTag("add_to_bag_button_button").single())

        await { probe.findByText("Chocolate Chip Cookie").firstOrNull() }
        val carts = GlobalContext.get().get<CartApi>()
        val basket = runBlocking { carts.retrieve(GlobalContext.get().get<SharedBasketViewModel>().basket!!.id).getOrThrow() }
        assertEquals(listOf("Whole", "Extra Tahini", "Croutons", "Pumpkin seeds"), basket.products.single().choices.map { it.name })
        assertEquals(12.99, basket.subtotal, 0.001)
    }

    /**
     * The add/remove grid card given new option objects (a refreshed list), the add option now
     * checked, names the selection "With" the option.
     */
    @Test
    fun aTwoStateCardFollowsTheCheckedStateOfTheOptionsItIsGivenAgain() {
        fun options(added: Boolean) = listOf(
            ProductOptionsUIModel.fake().copy(name = "Bacon", checked = mutableStateOf(added),
                metadata = listOf(RestaurantMetadata("display-group-option-name", "Bacon"))),
            ProductOptionsUIModel.fake().copy(id = "2", checked = mutableStateOf(!added)),
        )
        var shown by mutableStateOf(options(added = false))
        val card = ComposeProbe.show {
            PotbellyUITheme {
                TwoStateGridRadioModifierCard(shown, ProductOptionGroupUIModel.fake(), { _, _, _, _ -> }, 0, PaddingValues(), true)
            }
        }
        fun spoken() = card.nodes().firstNotNullOf { node ->
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.singleOrNull()?.takeIf { it.endsWith("Bacon") }
        }
        assertEquals("No Bacon", spoken())

        shown = options(added = true)
        assertEquals("With Bacon", spoken())
    }

    /**
     * Instructions as long as the restaurant allows (100 characters at the stand-in) go into the
     * bag whole with the Chocolate Chip Cookie.
     */
    @Test
    fun instructionsAsLongAsTheRestaurantAllowsGoIntoTheBagWhole() {
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        probe.click("Sides & Cookies")
        probe.click(await { probe.findByText("Chocolate Chip Cookie").firstOrNull() })
        await { probe.addButtonText()?.takeIf { it.endsWith("$1.99") } }
        val note = "Please wrap the cookie on its own, warm it a little, and add a napkin; it is a gift for a colleague."
        type("additional_notes_field", note)
        probe.click(probe.findByTag("add_to_bag_button_button").single())

        val shared = GlobalContext.get().get<SharedBasketViewModel>()
        await { shared.basket?.products?.singleOrNull() }
        val basket = runBlocking { GlobalContext.get().get<CartApi>().retrieve(shared.basket!!.id).getOrThrow() }
        assertEquals(note, basket.products.single().specialInstructions)
    }
}
